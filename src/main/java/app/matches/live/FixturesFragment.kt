/*
 * Shows a refreshable list of matches in one of four modes chosen from its arguments: a
 * competition round, a domestic team, a national team, or all matches of a type. readArguments
 * fills the mode fields in onCreate, and onStart asks the presenter to load for that mode. The
 * presenter calls back through FixturesView to fill three sections of one adapter and to toggle
 * the loading and empty states. The title resource and the tracking call in updateTitle branch on
 * the same mode fields, and matchType is set only outside competition mode, so only those branches
 * read it.
 */
package app.matches.live

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.home.MatchesInteractor
import app.home.MatchesInteractor.MatchType
import app.match.pager.MatchCentreMasterKey
import app.matches.ListSpacingDecoration
import app.matches.MatchRecyclerItem
import app.model.MatchContent
import app.model2.FootballEntity
import app.model2.RoundInfoEntity
import app.model2.getDisplayName
import app.nav.ColorRes2
import app.recyclerview.decoration.MarginDecoration
import app.recyclerview.decoration.PaddingDecoration
import app.resources.ResourceIdsSecondary
import app.result2.ErrorHolder
import app.ui.binding.EmptyListBinding
import app.ui.extensions2.addGroupsToExpandable
import app.ui.extensions2.setGone
import app.ui.extensions2.setSelectable
import app.ui.extensions2.setVisible
import items.BettingDisclaimerItem
import items.MatchRestrictionItem
import strings.Constants
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint

/**
 * Displays the fixtures and results for the requested match type.
 */
@AndroidEntryPoint(BaseMvpFragment::class)
class FixturesFragment : Hilt_FixturesFragment<FixturesView, FixturesPresenter>(), FixturesView {

    override val layoutResId = ResourceIdsSecondary.fragmentFixtures

    /**
     * Competition mode is checked first because matchType is never initialised in that mode; the
     * when covers every MatchType value, so it needs no else branch.
     */
    override val titleResId: Int
        get() = if (isCompetition) {
            Constants.roundFixturesTitle
        } else when (matchType) {
            MatchType.FIXTURES -> Constants.fixturesTitle
            MatchType.RESULTS -> Constants.resultsTitle
            MatchType.LIVE -> Constants.liveTitle
        }

    /**
     * True only when the arguments hold a competition id; it decides which of the fields below
     * readArguments fills.
     */
    private var isCompetition: Boolean = false

    private var competitionId = 0L
    private var competitionActiveSeason = 0L
    /**
     * An index into roundNumbers and roundNames, not a round number itself; onStart turns it into
     * the number sent to the presenter.
     */
    private var roundNumber: Int = 0
    private var roundNumbers = intArrayOf()
    private var competitionName = ""
    /**
     * Short season name of the first loaded match, or empty before any load or when the list is
     * empty; only the round title uses it.
     */
    private var roundName = ""
    private var roundNames = emptyArray<String>()

    /**
     * Zero when the arguments carry no team id, which sends onStart to the load-by-type path.
     */
    private var teamId = 0L
    private var teamName = ""
    private lateinit var matchType: MatchType

    /**
     * Non-null only between onViewCreated and onDestroyView, so the view callbacks use safe calls
     * and do nothing once the view is gone.
     */
    private var binding: EmptyListBinding? = null

    /**
     * False when the argument is absent; it picks the extra argument of the favourites title.
     */
    private var allFavouritesSelected = false

    /**
     * Separate sections for the header, the fixtures and the odds disclaimer.
     */
    private val headerAdapter: Section = Section().setSelectable()
    private val fixturesAdapter: Section = Section()
    private val oddsAdapter: Section = Section().setSelectable()
    /**
     * Sections are shown in the order they are added: header, then fixtures, then the odds
     * disclaimer.
     */
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>()
            .apply {
                add(headerAdapter)
                add(fixturesAdapter)
                add(oddsAdapter)
            }

    /**
     * Empties the header section; onReset adds the restriction item back.
     */
    override fun onRefresh() {
        headerAdapter.clear()
    }

    override fun showError(error: ErrorHolder) {
        // Retry goes through refreshFixtures, the same call that pull-to-refresh makes.
        showErrorWithRetry(error) {
            presenter.refreshFixtures()
        }
    }

    override fun showLoading() {
        binding?.refreshLayout?.isRefreshing = true
    }

    override fun hideLoading() {
        binding?.refreshLayout?.isRefreshing = false
    }

    override fun showFixtures(matchesInfo: MatchesInteractor.MatchInfo) {
        // Replaces the fixtures section with one item per match, and every item gets the odds flag
        // and odds details from the same MatchInfo.
        fixturesAdapter.update(matchesInfo.matches.map {
            MatchRecyclerItem(
                    entity = it,
                    tracker = eventDispatcher,
                    backStack = backStack,
                    shouldShowOdds = matchesInfo.shouldShowOdds,
                    oddsEntity = matchesInfo.oddsDetails)
        })
        // roundName must be set before updateTitle so that the round title uses the freshly loaded
        // season.
        roundName = matchesInfo.matches.firstOrNull()?.season?.shortName ?: ""
        updateTitle()
    }

    override fun showEmptyState() {
        binding?.run {
            emptyState.setVisible()
            recyclerView.setGone()
        }
        // The title is refreshed here even though no fixtures arrived, so roundName keeps whatever
        // value it had before.
        updateTitle()
    }

    override fun hideEmptyState() {
        binding?.run {
            emptyState.setGone()
            recyclerView.setVisible()
        }
    }

    override fun showOddsDetails(oddsDetails: MatchContent.Details) {
        oddsAdapter.addGroupsToExpandable(
                BettingDisclaimerItem(oddsDetails = oddsDetails)
        )
    }

    override fun clearOddsDetails() {
        oddsAdapter.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here so the mode fields are set before onStart runs and before any
        // title lookup.
        readArguments()
    }

    override fun onStart() {
        super.onStart()

        // Every onStart starts a fresh load, and onStop pairs it with presenter.onDetach.
        if (isCompetition) {
            // Example: with roundNumbers [1, 2, 5] and roundNumber 2, round 5 is loaded.
            val roundNumber = roundNumbers[roundNumber].toLong()
            presenter.loadRoundFixtures(competitionId, competitionActiveSeason, roundNumber)
        } else {
            // Only newDomesticTeamInstance sets this flag, so a national team falls through to the
            // teamId check, while favourites and plain instances carry no team id and load by
            // match type.
            val isDomesticTeam = arguments?.getBoolean(ARG_IS_DOMESTIC_TEAM) == true
            if (isDomesticTeam) {
                presenter.loadDomesticTeamFixtures(matchType, teamId)
            } else if (teamId != 0L) {
                presenter.loadTeamFixtures(matchType, teamId)
            } else {
                presenter.loadFixturesByType(matchType)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before the binding is dropped, so the RecyclerView no longer
        // holds groupAdapter, which lives as long as the fragment.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = EmptyListBinding.bind(view).apply {

            refreshLayout.setColorSchemeResources(ColorRes2.refreshIndicator)
            refreshLayout.setOnRefreshListener { presenter.refreshFixtures() }
            recyclerView.apply {
                adapter = groupAdapter
                addItemDecoration(ListSpacingDecoration())
                addItemDecoration(PaddingDecoration())
                addItemDecoration(MarginDecoration())
            }
        }

        // Only match rows navigate; clicks on header and disclaimer items do nothing here.
        groupAdapter.setOnItemClickListener { item, _ ->
            if (item is MatchRecyclerItem) {
                navigate(MatchCentreMasterKey(item.model.id))
            }
        }
    }

    /**
     * Every factory method in the companion sets arguments before the fragment is created.
     */
    private fun readArguments() = arguments?.let {

        allFavouritesSelected = it.getBoolean(KEY_ALL_FAVOURITES_SELECTED)
        // The presence of the competition id key, not its value, selects competition mode, and
        // only newCompetitionInstance puts that key.
        isCompetition = it.containsKey(EXTRA_COMPETITION_ID)
        if (isCompetition) {
            competitionId = it.getLong(EXTRA_COMPETITION_ID)
            competitionActiveSeason = it.getLong(EXTRA_COMPETITION_ACTIVE_SEASON)
            roundNumbers = it.getIntArray(EXTRA_COMPETITION_ROUND_NUMBERS) ?: intArrayOf()
            roundNumber = it.getInt(EXTRA_ROUND_NUMBER)
            competitionName = it.getString(EXTRA_COMPETITION_NAME, "")
            roundNames = it.getStringArray(EXTRA_COMPETITION_ROUND_NAMES) ?: emptyArray()

        } else {
            // Every non-competition factory puts a MatchType under this key.
            matchType = it.getSerializable(EXTRA_FIXTURE_TYPE) as MatchType
            teamId = it.getLong(EXTRA_TEAM_ID)
            // Empty for favourites and plain instances, which makes updateTitle pick the
            // favourites title unless the type is live.
            teamName = it.getString(EXTRA_TEAM_NAME, "")
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isViewAttached) {
            updateTitle()
        }
    }

    fun updateTitle() {
        // Does nothing unless the view exists and the fragment is visible to the user.
        if (view != null && userVisibleHint) {
            if (isCompetition) {
                showRoundTitle()
            } else {
                // Live takes precedence over a team name, so a live instance for a team still gets
                // the live title.
                if (matchType == MatchType.LIVE) {
                    showLiveTitle()
                } else {
                    if (!teamName.isBlank()) {
                        showTeamTitle()
                    } else {
                        showFavouritesTitle()
                    }
                }
            }
        }
    }

    private fun showFavouritesTitle() {
        eventDispatcher.trackFragmentEvent(
            this, titleResId, *if (allFavouritesSelected) {
                arrayOf("Favourites")
            } else {
                arrayOf("No Favourites")
            }
        )

    }

    private fun showLiveTitle() {
        eventDispatcher.trackFragmentEvent(
            this, titleResId
        )
    }

    private fun showRoundTitle() {
        eventDispatcher.trackFragmentEvent(
            this,
            titleResId,
            *arrayOf(competitionName, roundName, roundNames[roundNumber])
        )
    }

    private fun showTeamTitle() {
        eventDispatcher.trackFragmentEvent(
            this, titleResId, *arrayOf(teamName)
        )
    }

    override fun onReset() {
        // Puts the restriction item into the header section that onRefresh clears.
        headerAdapter.addGroupsToExpandable(MatchRestrictionItem())
    }

    companion object {
        private const val EXTRA_FIXTURE_TYPE = "fixture_type"
        private const val EXTRA_TEAM_ID = "team_id"
        private const val EXTRA_TEAM_NAME = "team_name"
        private const val ARG_IS_DOMESTIC_TEAM = "is_domestic_team"
        private const val EXTRA_COMPETITION_ID = "competition_id"
        private const val EXTRA_COMPETITION_NAME = "competition_name"
        private const val EXTRA_COMPETITION_ACTIVE_SEASON = "competition_active_season"
        private const val EXTRA_ROUND_NUMBER = "round_number"
        private const val EXTRA_COMPETITION_ROUND_NUMBERS = "round_numbers"
        private const val EXTRA_COMPETITION_ROUND_NAMES = "round_names"
        private const val KEY_ALL_FAVOURITES_SELECTED = "key_all_favourites_selected"

        /**
         * Creates a new fragment instance to display fixtures or results for a domestic team.
         */
        fun newDomesticTeamInstance(
                fixtureType: MatchType,
                filter: FootballEntity.DomesticTeam,
                allFavourites: Boolean = false,
        ): FixturesFragment = FixturesFragment().apply {
            arguments = bundleOf(
                    EXTRA_TEAM_ID to filter.id,
                    EXTRA_TEAM_NAME to filter.getDisplayName(),
                    EXTRA_FIXTURE_TYPE to fixtureType,
                    ARG_IS_DOMESTIC_TEAM to true,
                    KEY_ALL_FAVOURITES_SELECTED to allFavourites
            )
        }

        /**
         * Creates a new fragment instance to display fixtures or results for a national team.
         */
        fun newNationalTeamInstance(
                fixtureType: MatchType,
                filter: FootballEntity.NationalTeam,
                allFavourites: Boolean = false,
        ): FixturesFragment = FixturesFragment().apply {
            arguments = bundleOf(
                    EXTRA_TEAM_ID to filter.id,
                    EXTRA_TEAM_NAME to filter.getDisplayName(),
                    EXTRA_FIXTURE_TYPE to fixtureType,
                    KEY_ALL_FAVOURITES_SELECTED to allFavourites
            )
        }

        fun newFavouritesInstance(fixtureType: MatchType, allFavourites: Boolean): FixturesFragment =
            FixturesFragment().apply {
                arguments = bundleOf(
                        EXTRA_FIXTURE_TYPE to fixtureType,
                        KEY_ALL_FAVOURITES_SELECTED to allFavourites
                )
            }

        /**
         * roundNumber is stored as an index; roundInfo supplies the arrays of round numbers and
         * short names that it indexes.
         */
        fun newCompetitionInstance(
                filter: FootballEntity.Competition,
                roundInfo: RoundInfoEntity,
                roundNumber: Int,
                allFavourites: Boolean = false,
        ): FixturesFragment = FixturesFragment().apply {
            arguments = bundleOf(
                    EXTRA_COMPETITION_ID to filter.id,
                    EXTRA_COMPETITION_NAME to filter.shortName,
                    EXTRA_COMPETITION_ACTIVE_SEASON to filter.activeSeasonId,
                    EXTRA_ROUND_NUMBER to roundNumber,
                    EXTRA_COMPETITION_ROUND_NUMBERS to roundInfo.roundNumbers.toIntArray(),
                    EXTRA_COMPETITION_ROUND_NAMES to roundInfo.roundShortNames.toTypedArray(),
                    KEY_ALL_FAVOURITES_SELECTED to allFavourites
            )
        }

        /**
         * Leaves out the favourites flag, so the favourites title argument falls back to No
         * Favourites.
         */
        fun newInstance(fixtureType: MatchType): FixturesFragment = FixturesFragment().apply {
            arguments = bundleOf(
                    EXTRA_FIXTURE_TYPE to fixtureType
            )
        }
    }

}
