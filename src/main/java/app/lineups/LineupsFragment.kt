/*
 * Shows one team's starters and substitutes for a match, switching teams through a tab control.
 * newInstance packs the match and team details into the arguments, and lazy properties read them
 * back. onViewCreated binds views and sets up the tabs, then asks the presenter to load by match
 * id. The presenter responds through the LineupsView callbacks. showLineups stores the data and
 * rebuilds two Groupie sections for the selected team. Each newly checked tab rebuilds them again
 * and sends a tracking event.
 */
package app.lineups

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import app.constants.Constants
import app.mapper.parseShareFields
import app.match.Fixture
import app.match.model.PlayerMatchStats
import app.model2.LineupEntity
import app.nav.ColorRes2
import app.recyclerview.decoration.MarginDecoration
import app.resources.R_string
import app.resources.ResourceIdsPrimary
import app.resources.ResourceIdsSecondary
import app.result2.ErrorHolder
import app.ui.binding.TeamTabsBinding
import app.ui.extensions2.addGroupsToExpandable
import app.ui.extensions2.setGone
import app.ui.extensions2.setSelectable
import app.ui.extensions2.setVisible
import items.MatchRestrictionItem
import lineup.LineupDecoration
import lineup.LineupSpacingDecoration
import lineup.PlayerLineupItem
import lineup.PlayerSubstitutionHeader

@AndroidEntryPoint(MvpFragment::class)
class LineupsFragment : Hilt_LineupsFragment<LineupsView, LineupsPresenter>(), LineupsView {

    /**
     * Arguments are read lazily, so they must be set before first use, and requireNotNull throws
     * if the fragment has none. A missing long key reads as 0.
     */
    private val matchId: Long by lazy {
        requireNotNull(arguments).getLong(KEY_MATCH_ID)
    }

    private val homeTeamId: Long by lazy {
        requireNotNull(arguments).getLong(KEY_HOME_TEAM_ID)
    }
    /**
     * A name stored as null, which happens when the fixture has no home team, is read as an empty
     * string.
     */
    private val homeTeamName: String by lazy {
        requireNotNull(arguments).getString(KEY_HOME_TEAM_NAME) ?: ""
    }
    private val homeTeamAbbr: String by lazy {
        requireNotNull(arguments).getString(KEY_HOME_TEAM_ABBR) ?: ""
    }

    private val awayTeamId: Long by lazy {
        requireNotNull(arguments).getLong(KEY_AWAY_TEAM_ID)
    }

    private val awayTeamName: String by lazy {
        requireNotNull(arguments).getString(KEY_AWAY_TEAM_NAME) ?: ""
    }
    private val awayTeamAbbr: String by lazy {
        requireNotNull(arguments).getString(KEY_AWAY_TEAM_ABBR) ?: ""
    }

    /**
     * A view id handed to tabs.selectTeam. A missing key reads as 0, so hasForceHome is checked
     * separately.
     */
    private val forceHome: Int by lazy {
        requireNotNull(arguments).getInt(KEY_FORCE_HOME)
    }

    /**
     * Tests for the key's presence rather than its value, so any stored id counts as forced.
     */
    private val hasForceHome: Boolean by lazy {
        requireNotNull(arguments).containsKey(KEY_FORCE_HOME)
    }

    /**
     * Chooses the list decoration and is passed to every lineup item and the substitution header.
     */
    private val forceHomeSet: Boolean by lazy {
        requireNotNull(arguments).containsKey(KEY_FORCE_HOME)
    }

    /**
     * Later split by parseShareFields into leading tracking values.
     */
    private val trackingValues: String by lazy {
        requireNotNull(arguments).getString(KEY_TRACKING_VALUES) ?: ""
    }

    private val loadingAdapter = Section().setSelectable()
    private val homeAdapter = Section()
    private val awayAdapter = Section().setSelectable()
    /**
     * The add order fixes the order on screen: the restriction/loading section, then starters,
     * then substitutes. Later changes update these sections in place.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(loadingAdapter)
        add(homeAdapter)
        add(awayAdapter)
    }
    /**
     * Stays null until the presenter's first showLineups. Until then, loadLineups returns early,
     * so tab clicks do nothing.
     */
    private var lineupEntity: LineupEntity? = null
    /**
     * Non-null only between onViewCreated and onDestroyView. Every view access uses safe calls, so
     * late callbacks do nothing.
     */
    private var binding: TeamTabsBinding? = null

    override val layoutId = ResourceIdsSecondary.fragmentLineups

    override val titleRes: Int
        @StringRes get() = R_string.lineupsTitle

    override val trackingId: Int
        get() = Constants.lineupsScreen

    /**
     * Hides the tabs only when no tab is forced, and clears the restriction item. onReset reverses
     * both steps.
     */
    override fun onRefresh() {
        if (!hasForceHome) {
            binding?.tabs?.setGone()
        }
        loadingAdapter.clear()
    }

    override fun showError(error: ErrorHolder) {
        showErrorState(error, presenter::reload)
    }

    override fun showLoading() {
        binding?.refresh?.isRefreshing = true
    }

    override fun hideLoading() {
        binding?.refresh?.isRefreshing = false
    }

    override fun hideEmptyState() {
        binding?.emptyState?.setGone()
    }

    override fun showEmptyState() {
        binding?.emptyState?.setVisible()
    }

    override fun showLineups(lineupEntity: LineupEntity) {
        this.lineupEntity = lineupEntity
        // The team shown follows whichever tab is currently selected. Without a view, the data is
        // only stored.
        binding?.tabs?.let { loadLineups(it.selectedTeamId) }
    }

    /**
     * By default the selected tab's abbreviation is tracked. Tracking is skipped when the fragment
     * is not user-visible or the abbreviation is empty.
     */
    fun trackTab(selectedTab: String = binding?.tabs?.selectedTeamAbbr ?: "") {
        if (userVisibleHint && selectedTab.isNotEmpty()) {
            // Example: if parseShareFields yields [a, b], the event is sent with a, b and then the
            // tab abbreviation.
            tracker.trackFragmentEvent(this, trackingId, *trackingValues.parseShareFields(), selectedTab)
        }
    }

    override fun onReset() {
        binding?.tabs?.setVisible()
        loadingAdapter.addGroupsToExpandable(MatchRestrictionItem())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before the binding is dropped, so it stops driving a destroyed
        // view.
        presenter.onDetach()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        trackTab()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TeamTabsBinding.bind(view).apply {
            setupTabs()

            refresh.setColorSchemeResources(ColorRes2.refreshIndicator)
            refresh.setOnRefreshListener { presenter.reload() }

            list.apply {
                adapter = this@LineupsFragment.adapter
                // A forced tab gets LineupDecoration, otherwise LineupSpacingDecoration.
                // MarginDecoration is added in both cases.
                addItemDecoration(if (forceHomeSet) LineupDecoration() else LineupSpacingDecoration())
                addItemDecoration(MarginDecoration())
            }
        }

        // The load is requested only after the binding exists, so presenter callbacks can reach
        // the views.
        presenter.selectTeam(matchId)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The visibility hint can arrive before the view exists, and trackTab reads the tabs, so
        // it waits for isViewReady.
        if (isVisibleToUser && isViewReady()) {
            trackTab()
        }
    }

    /**
     * Gives the tabs both teams. With a forced tab, the overlay and tabs are shown and that tab is
     * preselected. Without one, both are hidden.
     */
    private fun TeamTabsBinding.setupTabs() {
        tabs.setTeams(
            homeTeamId,
            homeTeamName,
            homeTeamAbbr,
            awayTeamId,
            awayTeamName,
            awayTeamAbbr
        )

        if (hasForceHome) {
            overlay.setVisible()
            tabs.apply {
                  setVisible()
                  selectTeam(forceHome)
            }
        } else {
            overlay.setGone()
            tabs.setGone()
        }

        // Only the tab that becomes checked reloads the list and sends tracking.
        tabs.clickListener = { cb, isChecked ->
            if (isChecked) {
                loadLineups(tabs.getTeamIdById(cb.id))
                trackTab(tabs.getTeamAbbrById(cb.id))
            }
        }
    }

    private fun loadLineups(teamId: Long) {

        // Both sections are filtered by the same team id. For example, teamId 7 keeps only players
        // whose teamId is 7, in both the starters and the substitutes.
        val lineups = lineupEntity ?: return

        val starters = lineups.starters.buildItems(teamId)
        homeAdapter.update(starters)

        val substitutes = lineups.substitutes.buildItems(teamId)
        val subs = mutableListOf<Item<*>>().apply {
            // The header is added even when that team has no substitutes.
            add(PlayerSubstitutionHeader(forceHomeSet))
            addAll(substitutes)
        }
        awayAdapter.update(subs)
    }

    private fun List<PlayerMatchStats>.buildItems(teamId: Long): List<PlayerLineupItem> {
        // sortedBy relies on the player's natural ordering, so the player type must be Comparable.
        return filter { it.player.teamId == teamId }.sortedBy {
            it.player
        }.map {
            PlayerLineupItem(it.player, forceHomeSet)
        }
    }

    companion object {
        private val TAG = LineupsFragment::class.java.canonicalName
        private const val KEY_TRACKING_VALUES = "tracking_values"
        private const val KEY_MATCH_ID = "match_id"
        private const val KEY_HOME_TEAM_ID = "home_team_id"
        private const val KEY_HOME_TEAM_NAME = "home_team_name"
        private const val KEY_HOME_TEAM_ABBR = "home_team_abbr"
        private const val KEY_AWAY_TEAM_ID = "away_team_id"
        private const val KEY_AWAY_TEAM_NAME = "away_team_name"
        private const val KEY_AWAY_TEAM_ABBR = "away_team_abbr"
        private const val KEY_FORCE_HOME = "force_home"

        /**
         * A missing team is stored as id 0L with null name and abbreviation. KEY_FORCE_HOME is
         * always set here, so these fragments open with the home tab forced.
         */
        fun newInstance(match: Fixture): LineupsFragment {
            val args = bundleOf(
                KEY_MATCH_ID to match.id,
                KEY_TRACKING_VALUES to match.matchTrackingData,
                KEY_HOME_TEAM_ID to (match.homeTeam?.id ?: 0L),
                KEY_HOME_TEAM_NAME to match.homeTeam?.name,
                KEY_HOME_TEAM_ABBR to match.homeTeam?.abbreviation,
                KEY_AWAY_TEAM_ID to (match.awayTeam?.id ?: 0L),
                KEY_AWAY_TEAM_NAME to match.awayTeam?.name,
                KEY_AWAY_TEAM_ABBR to match.awayTeam?.abbreviation,
                KEY_FORCE_HOME to ResourceIdsPrimary.homeTeamTab,
            )
            return LineupsFragment().apply {
                arguments = args
            }
        }
    }
}
