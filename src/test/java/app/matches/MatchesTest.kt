package app.matches

import android.content.Context
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavAction
import apistandin.ApiStandInServer
import app.data.ModuleGraph
import app.di2.NetworkModule
import app.home.MatchesInteractor.MatchInfo
import app.home.MatchesInteractor.MatchType
import app.match.Fixture
import app.commentary.CommentaryPresenterImpl
import app.commentary.CommentaryView
import app.lineups.LineupsView
import app.match.MatchScore
import app.match.TeamStatistic
import app.match.events.MatchCentreView
import app.match.events.MatchStatsPresenter
import app.match.events.PlayerStatsPresenterImpl
import app.match.events.PlayerStatsView
import app.match.model.PlayerMatchStats
import app.model2.CommentaryDetailEntity
import app.model2.LineupEntity
import app.match.pager.MatchCentreMasterPresenterImpl
import app.match.pager.MatchCentreMasterView
import au.com.norvilio.radio.RadioDataItem
import app.matches.live.FixturesFragment
import app.matches.live.FixturesView
import app.matches.live.MatchListPresenter
import app.model.MatchContent
import app.notification.data.TeamSource
import app.result2.ErrorHolder
import app.result2.Result
import app.ui.binding.EmptyListBinding
import app.ui.binding.MatchItemBinding
import com.xwray.groupie.GroupieViewHolder
import football.notifications.NotificationSettingsView
import app.model2.FootballEntity
import app.platform.AppDateFormatter
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import resources.R
import stats.ScreenHostActivity
import java.util.concurrent.TimeUnit

/** The matches tab's fixture list (the list presenter against the API stand-in, and the rows it shows) and the match centre's master presenter. */
@RunWith(RobolectricTestRunner::class)
class MatchesTest {
    companion object {
        /**
         * One server for the whole class: it starts before the first test and stops after the
         * last, and the base URL property stays set for every test in between.
         */
        private val server = ApiStandInServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.start()
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }

    /**
     * setUp makes this the computation scheduler, so work scheduled there waits for triggerActions
     * or advanceTimeBy.
     */
    private val clock = TestScheduler()
    private val context = RuntimeEnvironment.getApplication()

    /** What the list screen was told, in order. */
    private class ListScreen : FixturesView {
        // Written on the threads the streams deliver on, read by the test thread.
        val shown = java.util.concurrent.CopyOnWriteArrayList<MatchInfo>()
        // Each showLoading adds true and each hideLoading adds false, so the list keeps the order
        // of the calls. The polling test counts the true values to count loads.
        val loading = java.util.concurrent.CopyOnWriteArrayList<Boolean>()
        val errors = mutableListOf<ErrorHolder>()
        override fun showError(error: ErrorHolder) { errors += error }
        override fun showLoading() { loading += true }
        override fun hideLoading() { loading += false }
        override fun showFixtures(matchesInfo: MatchInfo) { shown += matchesInfo }
        override fun showEmptyState() = Unit
        override fun hideEmptyState() = Unit
        override fun showOddsDetails(oddsDetails: MatchContent.Details) = Unit
        override fun clearOddsDetails() = Unit
        override fun onRefresh() = Unit
        override fun onReset() = Unit
        override fun navigate2(action: NavAction) = Unit
        override fun showContent() = Unit
        override fun restoreState(state: Parcelable) = Unit
    }

    @Before
    fun setUp() {
        // Trampoline runs main-thread work immediately on whichever thread posts it, so view calls
        // need no looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Every request for a computation scheduler gets the same clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun resetSchedulers() {
        // Resetting both plugin sets also drops any IO scheduler handler a test installed, so the
        // next test starts with the default schedulers.
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
    }

    /**
     * Records the fixtures and errors the match centre's master presenter delivers.
     */
    private class CentreScreen : MatchCentreMasterView {
        val shown = mutableListOf<Fixture>()
        val errors = mutableListOf<ErrorHolder>()
        override fun showMatch(match: Fixture) { shown += match }
        override fun showError(error: ErrorHolder) { errors += error }
        override fun showRadioOptions(radioDataItems: List<RadioDataItem>) = Unit
        override fun navigate2(action: NavAction) = Unit
        override fun showContent() = Unit
        override fun restoreState(state: Parcelable) = Unit
    }

    /** What the match centre's tabs were told. */
    private class TabScreen : MatchCentreView, PlayerStatsView, LineupsView, CommentaryView {
        val teamStats = mutableListOf<TeamStatistic>()
        val playerStats = mutableListOf<PlayerMatchStats>()
        var lineup: LineupEntity? = null
        val commentary = mutableListOf<CommentaryDetailEntity>()
        /**
         * Empty states are recorded here as strings next to real errors, so an empty tab also ends
         * waitFor and then fails the check for an empty error list.
         */
        val errors = mutableListOf<Any>()
        override fun showItems(items: List<TeamStatistic>) { teamStats += items }
        override fun setPlayerStats(playerStatsList: List<PlayerMatchStats>) { playerStats += playerStatsList }
        override fun showLineups(lineupEntity: LineupEntity) { lineup = lineupEntity }
        override fun showCommentary(commentaryEntity: List<CommentaryDetailEntity>) { commentary += commentaryEntity }
        override fun showError(error: ErrorHolder) { errors += error }
        override fun showEmptyState() { errors += "empty" }
        override fun showEmpty() { errors += "empty commentary" }
        override fun hideEmptyState() = Unit
        override fun applyBackground() = Unit
        override fun showCoverage() = Unit
        override fun showLoading() = Unit
        override fun hideLoading() = Unit
        override fun onRefresh() = Unit
        override fun onReset() = Unit
        override fun navigate2(action: NavAction) = Unit
        override fun showContent() = Unit
        override fun restoreState(state: Parcelable) = Unit
    }

    /**
     * Builds a new ModuleGraph on each call, so two calls return presenters from separate graphs.
     */
    private fun presenter(): MatchListPresenter = graph().get(MatchListPresenter::class.java)

    private fun graph(vararg given: Any): ModuleGraph {
        // Do-nothing notification settings view; it maps an entity to its id as text, for example
        // id 575 becomes "575".
        val push = object : NotificationSettingsView {
            override fun showChannelSettings(channelSettings: Map<String, Set<String>>) {}
            override fun setNotificationsEnabled(enabled: Boolean) {}
            override fun resolveNotificationItemId(football: FootballEntity) = football.id.toString()
        }
        // Extra objects pass straight through to ModuleGraph, as the empty-list test does with its
        // TeamSource wrapper.
        return ModuleGraph(context, push, *given)
    }

    /**
     * Each pass idles the main looper and runs clock actions due at the clock's current time
     * without moving the clock. After 10 seconds it stops and the assertion fails with "timed
     * out".
     */
    private fun waitFor(what: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            clock.triggerActions()
            Thread.sleep(20)
        }
        assertTrue("timed out", what())
    }

    /** Loads a round through the list presenter, as the round's page does, and waits for its list. */
    private fun load(competitionId: Long, seasonId: Long, round: Long, screen: ListScreen = ListScreen()): List<Fixture> {
        // The screen is attached before the load, so the result has a view to reach.
        presenter().apply { onAttach(screen) }.loadRoundFixtures(competitionId, seasonId, round)
        // Waiting for either a list or an error means a failed load ends the wait at once. The
        // next assertion then prints the errors instead of timing out.
        waitFor { screen.shown.isNotEmpty() || screen.errors.isNotEmpty() }
        assertEquals(emptyList<ErrorHolder>(), screen.errors)
        // Returns the matches from the first list shown.
        return screen.shown.first().matches
    }

    /**
     * Reads the text of the label view inside the row's match pill.
     */
    private fun pill(row: MatchItemBinding) = row.matchPill.findViewById<TextView>(au.com.norvilio.R.id.label)!!.text.toString()

    private fun row(match: Fixture, bettingUrl: String = ""): MatchItemBinding {
        // The odds flag is on only when a betting URL is given; that URL also goes into the
        // details.
        val item = MatchRecyclerItem(match, null, null, bettingUrl.isNotEmpty(), MatchContent.Details(bettingUrl))
        // Inflating against a throwaway FrameLayout without attaching gives the row proper layout
        // params. The holder is then bound at position 0, and the binding wraps the same view.
        val view = LayoutInflater.from(context).inflate(item.layout, FrameLayout(context), false)
        item.bind(GroupieViewHolder(view), 0)
        return MatchItemBinding.bind(view)
    }

    /** Laid out, a row's shown home views stand on the home logo's line, left to right, and its away views on the next. */
    private fun assertTeamLines(row: MatchItemBinding) = with(row) {
        // The width is exactly 1080 px and the height is unspecified, so the row takes its natural
        // height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        // The home logo's line must end above the away logo's line.
        assertTrue(homeIcon.bottom <= leadingIcon.top)
        mapOf(homeIcon to listOf(homeNameLabel, primaryLabel, primaryIcon, scoreLabel),
            leadingIcon to listOf(secondaryLabel, tertiaryLabel, tertiaryIcon, awayNameLabel)).forEach { (logo, views) ->
            val shown = listOf(logo) + views.filter { it.visibility == View.VISIBLE }
            // Every shown view must sit within its logo's top and bottom. Views that are not
            // VISIBLE are filtered out first, so hidden scores or odds don't count.
            shown.forEach { assertTrue("${it.id}", it.top >= logo.top && it.bottom <= logo.bottom) }
            // Neighbours in the list must not overlap: each view's right edge is at or left of the
            // next view's left edge.
            shown.zipWithNext().forEach { (left, right) -> assertTrue("${right.id}", left.right <= right.left) }
        }
    }

    @Test
    fun roundListsItsFixturesInTheirStates() {
        // A-League Women (684), season 9002, round 2: one match under way at 0-0, one over at 2-2.
        val matches = load(684, 9002, 2)
        // The ids are sorted before comparing, because the order the list comes back in is not
        // what is checked here.
        assertEquals(listOf(6843L, 6844L), matches.map { it.id }.sorted())
        val live = matches.first { it.id == 6843L }
        val over = matches.first { it.id == 6844L }
        assertTrue(live is Fixture.Live)
        assertTrue(over is Fixture.Complete)

        val overRow = row(over)
        // At 2-2, both score labels read "2".
        assertEquals("2", overRow.primaryLabel.text.toString())
        assertEquals("2", overRow.tertiaryLabel.text.toString())
        assertEquals(View.VISIBLE, overRow.primaryLabel.visibility)
        assertEquals("Complete", pill(overRow))
        assertTeamLines(overRow)
        // The live 0-0 match shows "0" in the same label.
        assertEquals("0", row(live).primaryLabel.text.toString())
    }

    @Test
    fun aNationalTeamsFixturesAndResultsAreItsOwnMatches() {
        // Australia (575) in the men's internationals: two results, newest first, and one match to come.
        val fixtures = ListScreen()
        val results = ListScreen()
        // Each list gets its own screen and its own presenter, so the fixtures and the results are
        // recorded apart.
        presenter().apply { onAttach(fixtures) }.loadTeamFixtures(MatchType.FIXTURES, 575)
        presenter().apply { onAttach(results) }.loadTeamFixtures(MatchType.RESULTS, 575)
        // && binds tighter than ||, so the wait ends when both lists have arrived or when either
        // screen has an error.
        waitFor { fixtures.shown.isNotEmpty() && results.shown.isNotEmpty() || fixtures.errors.isNotEmpty() || results.errors.isNotEmpty() }
        assertEquals(listOf(10015L), fixtures.shown.first().matches.map { it.id })
        // Newest first, so 10013 comes before 10011.
        assertEquals(listOf(10013L, 10011L), results.shown.first().matches.map { it.id })
    }

    @Test
    fun fixturesAfterAnEmptyListShowTheListInPlaceOfTheEmptyState() {
        // Squad fetches run on the calling thread, so the first load finishes inside the fragment
        // setup.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val squads = graph().get(TeamSource::class.java)
        var loads = 0
        // Delegates everything to the real source except fetchTeamSquad. defer runs its block on
        // each subscription, and loads++ == 0 compares the old value: the first subscription sees
        // 0 and gets an empty success, and later ones see 1 or more and get the real squad.
        val firstEmpty = object : TeamSource by squads {
            override fun fetchTeamSquad(teamId: Long): Observable<Result<List<Fixture>>> = Observable.defer {
                if (loads++ == 0) Observable.just(Result.Success(emptyList())) else squads.fetchTeamSquad(teamId)
            }
        }
        val presenter = graph(firstEmpty).get(MatchListPresenter::class.java)
        val fragment = FixturesFragment.newNationalTeamInstance(MatchType.FIXTURES, FootballEntity.NationalTeam(575, "AUS", "Australia", "national", "#1565C0", 9101, "", 1001))
        val activity = Robolectric.buildActivity(ScreenHostActivity::class.java).setup().visible().get()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Fragments are attached before they create their view, so the fragment holds the
            // presenter built on firstEmpty before it starts loading.
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) { fragment.presenter = presenter }
        }, false)
        // commitNow runs the transaction at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().replace(au.com.norvilio.R.id.screen_container, fragment).commitNow()
        val list = EmptyListBinding.bind(fragment.requireView())
        // The first, empty load must bring up the empty state.
        waitFor { list.emptyState.visibility == View.VISIBLE }

        // The refresh subscribes again, and this time gets the real fixtures.
        presenter.refreshFixtures()
        waitFor { list.recyclerView.visibility == View.VISIBLE && list.recyclerView.adapter!!.itemCount > 0 }
        // Once the list is shown, the empty state must be gone.
        assertEquals(View.GONE, list.emptyState.visibility)
    }

    @Test
    fun pillTellsTheMinuteOrThePeriod() {
        // A-League Men round 2: one match in its 67th minute, one at half time.
        val matches = load(214, 9001, 2)
        // A match in its 67th minute reads "67 mins".
        assertEquals("67 mins", pill(row(matches.first { it.id == 2143L })))
        assertEquals("Half time", pill(row(matches.first { it.id == 2144L })))
    }

    @Test
    fun listPollsEveryThirtySecondsShowingLoadingMeanwhile() {
        // Background work runs on the thread that fires the clock, so each tick's load ends before the clock returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val screen = ListScreen()
        val presenter = presenter()
        presenter.onAttach(screen)
        presenter.loadRoundFixtures(684, 9002, 1)
        // Fires what is due at clock time zero, the first load; with IO on this thread it has
        // finished by the time the call returns.
        clock.triggerActions()
        assertTrue(screen.shown.isNotEmpty())
        // Loading was both shown and hidden, and it ends hidden.
        assertEquals(listOf(true, false), screen.loading.distinct())
        assertEquals(false, screen.loading.last())
        val loads = screen.shown.size

        // At 29 seconds no second poll has started, so loading has still been shown only once.
        clock.advanceTimeBy(29, TimeUnit.SECONDS)
        assertEquals(1, screen.loading.count { it })
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(2, screen.loading.count { it })
        assertEquals(false, screen.loading.last())
        assertTrue(screen.shown.size > loads)

        // After detaching, another 30 seconds adds no loading, so polling has stopped.
        presenter.onDetach()
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        assertEquals(2, screen.loading.count { it })
    }

    @Test
    fun hiddenScoresShowIconsThatExplainThemselves() {
        val pens = load(214, 9001, 1).first { it.id == 2142L }

        // Before the scores are hidden, the label shows this score text.
        assertEquals("1 (4)", row(pens).primaryLabel.text.toString())
        // Setting isConfirmed and binding a fresh row from the same fixture shows icons in place
        // of the score labels.
        pens.isConfirmed = true
        val hidden = row(pens)
        assertEquals(View.GONE, hidden.primaryLabel.visibility)
        assertEquals(View.VISIBLE, hidden.primaryIcon.visibility)
        assertTrue(hidden.primaryIcon.drawable != null && hidden.tertiaryIcon.drawable != null)
        assertTeamLines(hidden)
        // Tapping the hidden-score icon shows the scores_hidden_message toast.
        hidden.primaryIcon.performClick()
        assertEquals(context.getString(R.string.scores_hidden_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun upcomingWithUnknownStartShowsTbc() {
        val upcoming = load(214, 9001, 3).first { it.id == 2145L }

        assertTrue(upcoming is Fixture.Upcoming)
        val row = row(upcoming)
        // With no start time, the kick-off label says TBC and no score label is shown.
        assertTrue(row.awayLabel.text.toString().contains("TBC"))
        assertEquals(View.GONE, row.primaryLabel.visibility)

        // A fixture with a set kick-off shows its date and time.
        val dated = load(1001, 9101, 3).first { it.id == 10015L }
        val kickOff = row(dated).awayLabel.text.toString()
        // The expected text comes from the app's own formatter, so the check does not depend on
        // locale or time zone.
        assertEquals(AppDateFormatter.formatShortDateTime(dated.startTime, context), kickOff)
        assertFalse(kickOff.contains("TBC"))
        // With odds on, each side's price stands on its own line.
        val priced = row(dated, "https://bets.example/")
        // The two prices show in scoreLabel and awayNameLabel.
        assertEquals(listOf("1.90", "3.50"), listOf(priced.scoreLabel, priced.awayNameLabel).map { it.text.toString() })
        assertTeamLines(priced)
    }

    @Test
    fun matchCentreShowsTheMatchAndReloadsItEveryThirtySeconds() {
        val screen = CentreScreen()
        graph().get(MatchCentreMasterPresenterImpl::class.java).apply {
            onAttach(screen)
            // The match id is set before load, which fetches that match.
            setMatchId(2143)
            load()
        }
        waitFor { screen.shown.isNotEmpty() || screen.errors.isNotEmpty() }
        assertEquals(emptyList<ErrorHolder>(), screen.errors)
        val live = screen.shown.first()
        assertTrue(live is Fixture.Live)
        // Match 2143 is live at 1-0.
        assertEquals(MatchScore.Standard(1, 0), (live as Fixture.Live).scoreEntity)

        // The pause and triggerActions let anything already due run, so loads is a steady baseline
        // before the clock moves.
        Thread.sleep(500)
        clock.triggerActions()
        val loads = screen.shown.size
        clock.advanceTimeBy(29, TimeUnit.SECONDS)
        // No reload happens before 30 seconds.
        assertEquals(loads, screen.shown.size)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        // The IO scheduler is not replaced in this test, so the reload's fetch runs on a real
        // thread and the test must wait for it.
        waitFor { screen.shown.size > loads }
    }

    @Test
    fun matchCentreTabsShowTheirData() {
        // A-League Men's first match (2141): over, 2-1.
        val tabs = TabScreen()
        val graph = graph()
        // All four tab presenters come from one graph and report to the same TabScreen; the
        // lineups presenter is started through selectTeam with the match id.
        graph.get(MatchStatsPresenter::class.java).apply { onAttach(tabs) }.loadMatch(2141)
        graph.get(PlayerStatsPresenterImpl::class.java).apply { onAttach(tabs) }.loadMatch(2141)
        graph.get(app.lineups.MatchPresenter::class.java).apply { onAttach(tabs) }.selectTeam(2141)
        graph.get(CommentaryPresenterImpl::class.java).apply { onAttach(tabs) }.loadCommentary(2141, false, true)
        // The wait ends on any error or empty state, or once all four tabs hold data.
        waitFor {
            tabs.errors.isNotEmpty() ||
                (tabs.teamStats.isNotEmpty() && tabs.playerStats.isNotEmpty() && tabs.lineup != null && tabs.commentary.isNotEmpty())
        }
        assertEquals(emptyList<Any>(), tabs.errors)
        // The lineup must name at least one starter.
        assertTrue(tabs.lineup!!.starters.isNotEmpty())
    }
}
