/*
 * Hosts the matches screen: a collapsing toolbar, a tab strip tied to a view pager, and a child
 * favourites fragment. A presenter drives it through the FixturesView callbacks; each callback
 * swaps in a pager adapter for rounds, live matches, favourites or a team filter, and flips the
 * switcher between child 0 (cleared) and child 1 (content). The chosen tab is kept in the fragment
 * arguments under "last_selected_tab_position", so showFilters can restore it. Tab events go out
 * on a BehaviorSubject that the round indicator views share.
 */
package app.matches2

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.common.CompetitionResIds
import app.common.Constants
import app.favourites3.FavouritesFragment
import app.model2.FootballEntity
import app.model2.RoundInfoEntity
import app.model2.SeasonSummaryEntity
import app.resources.R_id
import app.resources.R_layout
import app.resources.R_string
import app.result2.ErrorHolder
import app.ui.binding.TabbedPagerBinding
import app.ui.extensions2.loadDrawableRes
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import com.google.android.material.tabs.TabLayout
import com.medallia.digital.mobilesdk.MedalliaDigital
import io.reactivex.subjects.BehaviorSubject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMatchesPresenterFragment::class)
class MatchesFragment :
    Hilt_MatchesFragment<FixturesView, FixturesPresenter>(),
    FixturesView {

    companion object {
        private val TAG = MatchesFragment::class.java.canonicalName

        /**
         * The id goes into the arguments, where addMatchesFragment reads it; a fragment built
         * without this factory falls back to 0.
         */
        fun createWithCompetition(
            competitionId: Long
        ): MatchesFragment {
            return MatchesFragment().apply {
                arguments = bundleOf(
                    "competition_id" to competitionId
                )
            }
        }

        fun getTag(): String? = TAG
    }

    @LayoutRes
    override fun getLayoutRes(): Int = R_layout.fragment_matches

    override fun getToolbar(): Toolbar? = binding?.toolbar

    override fun getScreenTitle(): Int = Constants.MATCHES_SCREEN_TITLE

    /**
     * One-shot flag set by clear(): the next onTabSelected consumes it and skips saving, so the
     * selection the pager makes when its adapter is removed does not overwrite the saved tab.
     */
    private var ignoreTabSelection = false

    private var binding: TabbedPagerBinding? = null

    /**
     * BehaviorSubject replays the latest tab event to each new subscriber, so indicator views
     * created later still see the current selection.
     */
    private val events: BehaviorSubject<TabSelectionEvent> = BehaviorSubject.create()

    /**
     * Starts at -1, so the first showFilters call with any other id counts as a filter change and
     * clears the saved tab.
     */
    private var lastFilterId = -1L

    override fun showFilters(
        filter: FootballEntity.Competition,
        roundInfo: RoundInfoEntity
    ) {
        if (!isVisible) return

        binding?.viewPager?.let {
            val adapter = RoundPagerAdapter(childFragmentManager)
            adapter.updateRounds(filter, roundInfo)
            it.adapter = adapter
        }

        // activeRoundNumber is 1-based and tab positions are 0-based, so round 5 maps to tab 4.
        val currentRound = roundInfo.activeRoundNumber - 1
        val selectedTabPosition = binding?.viewPager?.currentItem

        setupTabIndicators(currentRound, roundInfo)

        // More than 3 rounds scroll; for example, 3 rounds stay fixed and 4 rounds scroll.
        binding?.tabLayout?.setTabMode(
            if (roundInfo.numRounds > 3) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        )
        binding?.switcher?.displayedChild = 1

        // A saved tab from a different competition would point at the wrong round, so a new filter
        // id drops it.
        if (lastFilterId != filter.id) {
            lastFilterId = filter.id
            clearSavedTab()
        }

        val lastPosition = arguments?.getInt("last_selected_tab_position", -1) ?: -1

        // A saved tab wins. With none saved (-1), the pager jumps to the current round and that
        // round is saved. Either move is skipped when the pager is already on the target position.
        if (lastPosition != -1 && (selectedTabPosition == null || selectedTabPosition != lastPosition)) {
            binding?.viewPager?.currentItem = lastPosition
        } else if (lastPosition == -1 && (selectedTabPosition == null || selectedTabPosition != currentRound)) {
            binding?.viewPager?.currentItem = currentRound
            saveLatestSelectedTab(currentRound)
        }
    }

    override fun showSummary(season: SeasonSummaryEntity) {
        // National teams get a fixed title. Other entities use the season short name, or an empty
        // string when round info or season is missing.
        binding?.titleView?.text = if (season.footballEntity is FootballEntity.NationalTeam) {
            getString(R_string.national_teams_title)
        } else {
            getString(
                R_string.season_title_format, season.roundInfoEntity?.season?.shortName ?: ""
            )
        }

        // Footer is only shown when there is a title to display
        val titleText = binding?.titleView?.text
        binding?.footer?.setVisible(titleText != null && !titleText.isBlank())
    }

    override fun showRetry() {
        binding?.footer?.setGone()
    }

    override fun clear() {
        // Skipped while hidden, leaving the adapter and switcher as they are.
        if (!isVisible) return

        ignoreTabSelection = true
        binding?.viewPager?.adapter = null
        binding?.switcher?.displayedChild = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only added on first creation; after recreation the child fragment manager restores the
        // favourites fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            addMatchesFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
        // Dropping the binding stops the fragment holding views after they are destroyed; every
        // later access is null-safe and becomes a no-op.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        MedalliaDigital.enableIntercept()
        // Runs on each start, so returning to the screen reloads the data.
        presenter.load()
    }

    override fun onStop() {
        super.onStop()
        MedalliaDigital.disableIntercept()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Bound before super.onViewCreated so getToolbar() returns the toolbar, not null, if it is
        // read during that call.
        binding = TabbedPagerBinding.bind(view)

        (activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(binding?.toolbar)
        }

        super.onViewCreated(view, savedInstanceState)

        setupTabListener()

        binding?.collapsingToolbar?.let {
            setupCollapsingToolbar(it)
        }

        binding?.logo?.loadDrawableRes(CompetitionResIds.FACR)

        // Links the tabs to the pager's adapter, so each adapter set later rebuilds the tabs.
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
    }

    override fun refresh() {
        binding?.tabLayout?.setVisible()
    }

    override fun showLoading() {
        // requireContext() below throws when the fragment is detached, so this guard must come
        // before the adapter is built.
        if (context == null ||
            !isVisible
        ) {
            return
        }

        binding?.viewPager?.let { binding ->
            binding.adapter = FixturesPagerAdapter(requireContext(), childFragmentManager).apply {
                showLiveOnly()
            }
        }

        binding?.tabLayout?.setTabMode(TabLayout.MODE_FIXED)

        binding?.switcher?.displayedChild = 1

        // Positions saved under the previous adapter do not apply to this one.
        clearSavedTab()
    }

    override fun hideLoading() {
        if (context == null ||
            !isVisible
        ) {
            return
        }

        binding?.viewPager?.let {
            // Same flow as showLoading, but the adapter shows favourites only.
            it.adapter = FixturesPagerAdapter(requireContext(), childFragmentManager)
                .apply {
                    setFavouritesOnly(true)
                }
        }

        binding?.tabLayout?.setTabMode(TabLayout.MODE_FIXED)

        binding?.switcher?.displayedChild = 1

        clearSavedTab()
    }

    override fun showFixtureFilter(filter: FootballEntity.DomesticTeam) {
        if (context == null ||
            !isVisible
        ) {
            return
        }

        binding?.viewPager?.let {
            // The adapter is limited to the given domestic team's fixtures.
            it.adapter = FixturesPagerAdapter(requireContext(), childFragmentManager)
                .apply {
                    setFixtureFilter(filter)
                }
        }

        binding?.tabLayout?.setTabMode(TabLayout.MODE_FIXED)

        binding?.switcher?.displayedChild = 1

        clearSavedTab()
    }

    override fun showResultsFilter(filter: FootballEntity.NationalTeam) {
        if (context == null ||
            !isVisible
        ) {
            return
        }

        binding?.viewPager?.let {
            // The adapter is limited to the given national team's results.
            it.adapter = FixturesPagerAdapter(requireContext(), childFragmentManager)
                .apply {
                    setResultsFilter(filter)
                }
        }

        binding?.tabLayout?.setTabMode(TabLayout.MODE_FIXED)

        binding?.switcher?.displayedChild = 1

        clearSavedTab()
    }

    override fun showEmpty() {
        binding?.tabLayout?.setGone()
    }

    override fun showFixtureItem(error: ErrorHolder) {
        // The retry action calls presenter.load() again.
        handleError(error) {
            presenter.load()
        }
    }

    private fun addMatchesFragment() {
        // getLong returns 0 when the key is absent, so the favourites fragment then gets
        // competition id 0.
        val competitionId = arguments?.getLong("competition_id") ?: 0L

        val fm = childFragmentManager

        FavouritesFragment.Factory.newInstance(
            competitionId, "Matches"
        ).let {
            fm.beginTransaction()
                .replace(R_id.favourites_container, it)
                .commit()
        }
    }

    private fun clearSavedTab() {
        arguments?.remove("last_selected_tab_position")
    }

    private fun setupTabIndicators(
        selectedIndex: Int,
        roundInfo: RoundInfoEntity
    ) {
        // Tabs 0..selectedIndex each get an indicator view holding the round short name and the
        // shared event stream, but only the selected one shows its marker. With selectedIndex 2,
        // tabs 0 to 2 get views and only tab 2 shows the marker. A negative index
        // (activeRoundNumber 0) gives no custom views. roundShortNames needs at least
        // selectedIndex + 1 entries.
        if (selectedIndex >= 0) {
            for (i in 0..selectedIndex) {
                binding?.tabLayout?.getTabAt(i)?.let {
                    it.customView = RoundIndicatorView(
                        requireContext(),
                        roundInfo.roundShortNames.get(i),
                        events,
                        i
                    ).apply {
                        setRoundIndicatorVisibility(i == selectedIndex)
                    }
                }
            }
        }
    }

    private fun setupTabListener() {
        // Every selection change is sent on events, with -1 when the tab is null, before any
        // saving happens.
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                events.onNext(
                    TabSelectionEvent.Reselected(tab?.position ?: -1)
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                events.onNext(
                    TabSelectionEvent.Unselected(tab?.position ?: -1)
                )
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                events.onNext(
                    TabSelectionEvent.Selected(tab?.position ?: -1)
                )

                // Clearing the flag here limits the skip to exactly one selection after clear().
                if (ignoreTabSelection) {
                    ignoreTabSelection = false
                } else if (!ignoreTabSelection) {
                    saveLatestSelectedTab(selectedIndex = tab?.position)
                }
            }
        })
    }

    private fun saveLatestSelectedTab(
        selectedIndex: Int?
    ) {
        // A null index is stored as -1, the same value showFilters reads as "nothing saved".
        arguments?.putInt("last_selected_tab_position", selectedIndex ?: -1)
    }
}
