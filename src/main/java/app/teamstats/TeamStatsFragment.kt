/*
 * Shows a two-column grid of stat bars for one competition or team, whose id, display name and
 * colours come from the arguments that newInstance puts in the bundle. Once the view exists, it
 * binds the layout, links pull-to-refresh to the presenter's reload and asks the presenter to load
 * stats. The presenter then calls back through the TeamStatsView methods to toggle the spinner,
 * the empty state, the error state or the list. Tapping a bar opens a detail key, and screen
 * tracking runs on start or when the visibility hint changes.
 */
package app.teamstats

import app.core.navigation.Dialogs
import dagger.hilt.android.AndroidEntryPoint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.ListRefreshBinding
import app.ui.extensions2.getProductBadgeRes
import app.ui.extensions2.getProductLabelRes
import app.ui.extensions2.setGone
import app.ui.extensions2.setSelectable
import app.ui.extensions2.setVisible
import app.leaders.TeamStatsProvider
import app.model2.FootballEntity
import app.model2.getDisplayName
import app.nav.ColorRes2
import app.resources.R_string
import app.resources.ResourceIdsSecondary
import app.result2.ErrorHolder
import tracking.Constants
import teamstats.TeamStatDetailKey
import app.stats.StatCarouselDecoration
import app.stats.TeamStatBarItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section

@AndroidEntryPoint(Dialogs::class)
class TeamStatsFragment : Hilt_TeamStatsFragment<TeamStatsView, TeamStatsPresenter>(), TeamStatsView {

    private val layoutResId = ResourceIdsSecondary.listRefresh
    val messageRes: Int
        get() = Constants.teamStatsScreen
    val titleRes: Int
        get() = R_string.teamStatsTitle
    /**
     * The single group of bar items, replaced as a whole on each showStats call through update.
     */
    private val expandableAdapter = Section().setSelectable()
    /**
     * The adapter outlives each view, because it is a fragment field and is reattached in every
     * onViewCreated.
     */
    private val sectionAdapter = GroupAdapter<GroupieViewHolder>().apply {
        // Read back as the GridLayoutManager's span count, while spanSizeLookup lets each item
        // choose how many of the two columns it takes.
        spanCount = 2
        add(expandableAdapter)
    }

    /**
     * Arguments are read lazily on first access, and requireNotNull throws if the fragment was
     * created without arguments, so instances are expected to come from newInstance.
     */
    private val footballId by lazy { requireNotNull(arguments).getLong("football_id") }
    /**
     * Falls back to an empty string when the key is absent.
     */
    private val footballShortName: String by lazy { requireNotNull(arguments).getString("football_short_name", "") }
    /**
     * True for every entity that is not a Competition, and it decides which use case the presenter
     * subscribes to.
     */
    private val isTeam by lazy { requireNotNull(arguments).getBoolean("is_team") }
    private val colorInt by lazy { requireNotNull(arguments).getInt("color_int") }
    private val colorRes by lazy { requireNotNull(arguments).getInt("color_res") }
    private val backgroundRes by lazy { requireNotNull(arguments).getInt("background_res") }

    /**
     * Non-null only between onViewCreated and onDestroyView, so view callbacks that arrive outside
     * that window do nothing because of the safe calls.
     */
    private var binding: ListRefreshBinding? = null

    override val layoutId: Int get() = layoutResId

    override fun showError(error: ErrorHolder) {
        // The retry action reuses reload, the same path as pull-to-refresh.
        showErrorState(error, presenter::reload)
    }

    override fun showLoading() {
        binding?.refreshLayout?.isRefreshing = true
    }

    override fun hideLoading() {
        binding?.refreshLayout?.isRefreshing = false
    }

    override fun showEmpty() {
        // Only reveals the empty state, and showStats hides it again when data arrives.
        binding?.emptyState?.setVisible()
    }

    /**
     * Only TeamStatBarItem clicks navigate, and taps on any other item type are ignored.
     */
    private fun onItemClick(item: Item<*>, view: View) {
        when (item) {
            is TeamStatBarItem -> navigate(TeamStatDetailKey(footballId, item.statType, colorRes))
        }
    }

    override fun onDestroyView() {
        presenter.onDetach()
        // Detaching the long-lived adapter from the RecyclerView lets the old view hierarchy be
        // released, since the adapter is kept across views.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Only screen tracking happens here, and data loading starts in onViewCreated.
        loadIfVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ListRefreshBinding.bind(view)
        binding?.run {
            refreshLayout.setColorSchemeResources(ColorRes2.refreshColor)
            refreshLayout.setOnRefreshListener(presenter::reload)
            recyclerView.adapter = sectionAdapter
            recyclerView.layoutManager =
                GridLayoutManager(recyclerView.context, sectionAdapter.spanCount)
                    .also { it.spanSizeLookup = sectionAdapter.spanSizeLookup }
            recyclerView.addItemDecoration(StatCarouselDecoration())
        }
        sectionAdapter.setOnItemClickListener(::onItemClick)
        // Runs on every view creation, so each new view gets its own subscription to the stats
        // stream.
        presenter.loadStats(footballId, isTeam)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can change before the view exists, as when a pager sets it, so tracking waits
        // for onStart in that case.
        if (view != null) {
            loadIfVisible()
        }
    }

    private fun loadIfVisible() {
        if (userVisibleHint) {
            eventDispatcher.trackScreenFragment(this, messageRes, footballShortName)
        }
    }

    override fun showStats(data: TeamStatsProvider.TeamStatsInfo) {
        binding?.emptyState?.setGone()
        // Each stats entry is a pair whose members go into TeamStatBarItem in reverse order,
        // second then first, together with the competition colours.
        expandableAdapter.update(data.stats.map {
            TeamStatBarItem(it.second, it.first, colorInt, backgroundRes)
        })
    }

    companion object {

        private val TAG = TeamStatsFragment::class.java.simpleName
        /**
         * Color.parseColor throws IllegalArgumentException if the entity's color string cannot be
         * parsed.
         */
        fun newInstance(competition: FootballEntity): TeamStatsFragment =
            TeamStatsFragment().also {
                it.arguments = bundleOf(
                    "football_id" to competition.id,
                    "football_short_name" to competition.getDisplayName(),
                    "color_int" to Color.parseColor(competition.color),
                    "color_res" to competition.getProductBadgeRes(),
                    "background_res" to competition.getProductLabelRes(),
                    "is_team" to (competition !is FootballEntity.Competition)
                )
            }

    }
}
