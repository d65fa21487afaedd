/*
 * Shows a grid of player statistics for the football entity passed in through its arguments, as
 * the view side of a presenter pair. onViewCreated binds the layout, wires pull-to-refresh and row
 * clicks, then calls presenter.load. The presenter answers through the MatchDetailView methods,
 * and showMatchData turns each stat pair into a row of the summary section. The binding lives only
 * from onViewCreated to onDestroyView, so every callback reaches it through safe calls and does
 * nothing once the view is gone.
 */
package app.favourites.presenter

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.leaders.PlayerLeaders
import app.model2.FootballEntity
import app.model2.getDisplayName
import app.mvp.PlayerStatDetailsKey
import app.nav.ColorRes2
import app.result2.ErrorHolder
import app.resources.ResourceIdsSecondary
import screens.Constants
import app.stats.PlayerStatItem2
import app.stats.StatCarouselDecoration
import app.ui.binding.MatchDetailBinding
import app.ui.extensions2.getProductLabelRes
import app.ui.extensions2.setGone
import app.ui.extensions2.setSelectable
import app.ui.extensions2.setVisible
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import items.PlaceholderSectionItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMvpFragment::class)
class MatchDetailFragment : Hilt_MatchDetailFragment<MatchDetailView, MatchDetailPresenter>(), MatchDetailView {

    /**
     * Read once on first use. It throws if the fragment was built without the arguments that
     * newInstance sets, because arguments must be non-null and the cast rejects a missing value.
     */
    private val football by lazy {
        requireNotNull(arguments).getSerializable(FOOTBALL) as FootballEntity
    }

    private val summaryAdapter: Section = Section().setSelectable()

    /**
     * Created lazily and kept for the fragment's whole life, so it outlives each view. The
     * placeholder row always comes before the summary section, and spanCount 2 becomes the grid's
     * column count below.
     */
    private val rowAdapter: GroupAdapter<GroupieViewHolder> by lazy {
        GroupAdapter<GroupieViewHolder>().apply {
            spanCount = 2

            add(PlaceholderSectionItem())
            add(summaryAdapter)
        }
    }
    private val layoutRes: Int = ResourceIdsSecondary.MATCH_DETAIL_LAYOUT

    private var binding: MatchDetailBinding? = null

    override fun getLayoutResId() = layoutRes
    override fun getScreenId(): Int = Constants.MATCH_DETAIL_SCREEN

    override fun showError(error: ErrorHolder) {
        showErrorDialog(error)
    }

    override fun showLoading() {
        binding?.swipeRefresh?.isRefreshing = true
    }

    override fun hideLoading() {
        binding?.swipeRefresh?.isRefreshing = false
    }

    override fun showEmptyState() {
        binding?.emptyState?.setVisible()
    }

    override fun hideEmptyState() {
        binding?.emptyState?.setGone()
    }

    override fun showMatchData(data: PlayerLeaders.PlayersStatsInfo) {
        // Section.update diffs the new rows against the current ones. Every row gets the same
        // colour and label from football. Color.parseColor throws if football.color is not a
        // colour string it accepts, such as "#1A2B3C".
        summaryAdapter.update(data.stats.map {
            PlayerStatItem2(it.first, it.second, Color.parseColor(football.color), football.getProductLabelRes())
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = MatchDetailBinding.bind(view).also {
            this.binding = it
        }

        binding.swipeRefresh.setColorSchemeResources(ColorRes2.SWIPE_REFRESH)
        val presenter = this.presenter
        binding.swipeRefresh.setOnRefreshListener { presenter.refresh() }

        binding.recycler.apply {
            adapter = rowAdapter

            val gridLayoutManager = GridLayoutManager(context, rowAdapter.spanCount)
            gridLayoutManager.spanSizeLookup = rowAdapter.spanSizeLookup

            layoutManager = gridLayoutManager
            addItemDecoration(StatCarouselDecoration())
        }

        rowAdapter.setOnItemClickListener { item, view ->
            onRowClick(item, view)
        }

        presenter.load()
    }

    override fun onDestroyView() {
        // Detaching first stops the presenter from calling into a view whose binding is about to
        // be cleared. The adapter is unset because rowAdapter outlives the view and would
        // otherwise keep hold of the old RecyclerView.
        presenter.onDetach()
        super.onDestroyView()
        binding?.recycler?.adapter = null
        binding = null
    }

    override fun onStart() {
        super.onStart()

        trackScreenView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isViewCreated()) {
            trackScreenView()
        }
    }

    private fun onRowClick(item: Item<*>, view: View) {
        // Only stat rows navigate; clicks on the placeholder or any other item are ignored.
        when (item) {
            is PlayerStatItem2 -> navigateTo(PlayerStatDetailsKey(item.playerStatType, football))
        }
    }

    private fun trackScreenView() {
        if (userVisibleHint) {
            val dispatcher = eventDispatcher
            val fragment = this
            val screenId = getScreenId()
            val labels = arrayOf(football.getDisplayName())

            dispatcher.trackScreenFragment(fragment, screenId, *labels)
        }
    }

    companion object {
        private val TAG: String? = MatchDetailFragment::class.java.canonicalName
        private const val FOOTBALL = "football"

        fun newInstance(
                football: FootballEntity
        ): MatchDetailFragment {
            return MatchDetailFragment().apply {
                arguments = bundleOf(
                        FOOTBALL to football
                )
            }
        }
    }

}
