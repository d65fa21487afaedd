/*
 * Shows a team's squad as a list of players grouped by position, with two tabs that choose which
 * squad is requested. newInstance packs the arguments, and lazy fields read them back, except the
 * selected tab, which is kept in the arguments and read again on each load. Each load goes through
 * the presenter, which calls back into the view methods here to toggle the refresh spinner, show
 * the grouped list, show the empty state or show an error with a retry. The binding exists only
 * between onViewCreated and onDestroyView, so each view access here goes through a null-safe call.
 */
package app.squad

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.model2.SquadEntity
import app.nav.ColorRes2
import app.resources.R_layout
import app.resources.R_string
import app.result2.ErrorHolder
import app.ui.binding.FragmentSquadBinding
import app.ui.extensions2.setSelectable
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import items.SquadHeaderItem
import player.PlayerMasterKey
import strings.Constants
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMvpFragment::class)
class SquadFragment : Hilt_SquadFragment<SquadView, SquadPlayerAction>(), SquadView {

    companion object Factory {

        private val TAG: String = SquadFragment::class.java.simpleName

        fun getTag() = TAG

        fun newInstance(
            teamId: Long,
            teamName: String,
            publisher: String,
            @ColorRes colorRes: Int,
            tabToOpen: Int,
        ): SquadFragment {
            // These keys must match the ones the lazy fields and getTabToOpen read back. A tab of
            // 0 selects the first tab, 1 selects the second, and any other value leaves both
            // unselected.
            val args = bundleOf(
                "team_id" to teamId,
                "team_short_name" to teamName,
                "publisher" to publisher,
                "football_color_res" to colorRes,
                "tab_to_open" to tabToOpen
            )

            return SquadFragment().apply { arguments = args }
        }
    }

    // region Fields
    override val layoutRes = R_layout.fragment_squad

    /**
     * The ID of the team to show squad information for.
     */
    private val teamId: Long by lazy { requireNotNull(arguments).getLong("team_id") }

    /**
     * The short name of the team in the squad to show.
     */
    private val teamName: String by lazy { requireNotNull(arguments).getString("team_short_name", "") }

    /**
     * The publisher of the team in the squad to show.
     */
    private val publisher: String by lazy { requireNotNull(arguments).getString("publisher", "") }

    private val colorRes: Int by lazy { requireNotNull(arguments).getInt("football_color_res") }

    /**
     * rootAdapter holds only this section, and showSquad replaces its children, so the same
     * adapter stays on the list across reloads.
     */
    private val sectionAdapter: Section = Section().setSelectable()
    private val rootAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>().apply { add(sectionAdapter) }
    // endregion

    // region Properties
    private fun getTabToOpen(): Int = arguments?.getInt("tab_to_open") ?: 0
    // endregion

    override fun setLoading(isLoading: Boolean) {
        binding?.squadContainer?.setVisible(isLoading)
    }

    // region Ui states
    override fun getToolbar(): Toolbar? = binding?.toolbar

    override fun getMenuRes() = R_string.squad_menu

    override fun getTitleRes() = Constants.team_squad_title
    // endregion

    private var binding: FragmentSquadBinding? = null

    // region Lifecycle
    override fun onDestroyView() {
        // The presenter is detached first, and the adapter and binding are cleared afterwards so
        // this fragment does not keep references to the destroyed views.
        presenter.onDetach()
        super.onDestroyView()
        binding?.squadsRecyclerview?.adapter = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
        updateTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before super.onViewCreated so that getToolbar, which reads the
        // binding, already returns the toolbar while super runs.
        binding = FragmentSquadBinding.bind(view)
        binding?.collapsingToolbar?.let { setupCollapsingToolbar(it) }
        appCompatActivity?.setSupportActionBar(binding?.toolbar)

        super.onViewCreated(view, savedInstanceState)
        // Only player rows navigate; header rows and any other item are ignored.
        rootAdapter.setOnItemClickListener { item, _ ->
            when (item) {
                is SquadPlayerItem -> navigate(PlayerMasterKey(publisher, item.model.id))
            }
        }

        binding?.apply {
            swipeRefresh.setColorSchemeResources(ColorRes2.refresh_color)
            swipeRefresh.setOnRefreshListener { loadSquad() }

            squadsRecyclerview.apply {
                adapter = rootAdapter
                addItemDecoration(SquadSpacingDecoration())
            }

            // Each tab listener stores its index in the arguments before loading, so getTabToOpen
            // and the presenter see the new choice. For example, tapping the second tab writes 1,
            // and the request is made with tab 1.
            firstTab.isSelected = getTabToOpen() == 0
            firstTab.setOnClickListener {
                firstTab.isSelected = true
                secondTab.isSelected = false
                arguments?.putInt("tab_to_open", 0)
                loadSquad()
            }

            secondTab.isSelected = getTabToOpen() == 1
            secondTab.setOnClickListener {
                firstTab.isSelected = false
                secondTab.isSelected = true
                arguments?.putInt("tab_to_open", 1)
                loadSquad()
            }
        }

        loadSquad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // If the view is created, and this fragment became visible to the user then update the
        // title.
        if (isViewCreated()) updateTitle()
    }

    fun updateTitle() {
        // A blank team name, which is what the argument read returns when the key is absent, skips
        // screen tracking.
        if (userVisibleHint && !teamName.isBlank()) {
            getScreenTracker().trackScreenFragment(this, getTitleRes(), teamName)
        }
    }

    // endregion

    private fun loadSquad() {
        presenter.onSquadPlayerSelected(teamId, publisher, getTabToOpen())
    }

    override fun showSquad(squad: SquadEntity) {
        binding?.apply {
            emptyStateView.setGone()
            squadsRecyclerview.setVisible()
            // A missing season yields empty text, and the next line then hides the season
            // container.
            seasonName.text = squad.season?.name ?: ""
            seasonNameContainer.setGone(seasonName.text.isBlank())
        }
        // Null players are dropped, and groupBy keeps positions in order of first appearance. For
        // example, [GK A, DF B, GK C] gives a GK section [A, C] followed by a DF section [B].
        val positionGroupedPlayers = squad.players.filterNotNull().groupBy { it.position }
        val sectionItems =
            positionGroupedPlayers.entries.map { (position, players) ->
                Section().apply {
                    setHeader(SquadHeaderItem(playerPosition = position))
                    update(players.map(::SquadPlayerItem))
                }
            }

        sectionAdapter.update(sectionItems)
    }

    override fun showMessage(error: ErrorHolder) {
        // The retry action repeats the same load with the currently stored tab.
        showError(error) { loadSquad() }
    }

    override fun hideContent() {
        binding?.swipeRefresh?.isRefreshing = true
    }

    override fun hideLoading() {
        binding?.swipeRefresh?.isRefreshing = false
    }

    /**
     * The reverse of showSquad: the empty state is shown and the list is hidden when a load
     * returns no players.
     */
    override fun showContent2() {
        binding?.emptyStateView?.setVisible()
        binding?.squadsRecyclerview?.setGone()
    }
}
