/*
 * Tests the home tab's presenter on its own, with no views. The ApiStandInServer serves the feed,
 * ModuleGraph builds the presenter, and RecordingHomeScreen stores every call the presenter makes.
 * setUp starts the server and sets the base URL property before the graph is built, then attaches
 * the presenter; tearDown undoes these steps in reverse. The tests poll with waitFor because the
 * presenter's work runs on background threads. The last test skips the presenter and checks that
 * ResponseCache shares one in-flight request between two callers.
 */
package app.home3

import android.net.Uri
import android.os.Parcelable
import androidx.navigation.NavAction
import apistandin.ApiStandInServer
import app.config.AdHocConfigEntity
import app.data.ModuleGraph
import app.di2.NetworkModule
import app.leaders.PlayerLeaders
import app.leaders.TeamStatsProvider
import app.match.Fixture
import app.model2.AdState
import app.model2.ArticleEntity
import app.model2.FootballEntity
import app.model2.PlayerEntity
import app.model2.PromoItemEntity
import app.model2.VideoEntity
import app.result2.ErrorHolder
import app.cache.ResponseCache
import app.season.SeasonScreen
import com.nytimes.android.external.store3.base.impl.BarCode
import io.reactivex.Single
import okio.Buffer
import okio.BufferedSource
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import app.stats.entity.PlayerStatType
import app.stats.entity.PlayerStatsEntity
import favourites.FavouriteSelection
import favourites.FavouritesEvent
import favourites.UserSelectionHolder
import football.notifications.NotificationSettingsView
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

/** The home tab's presenter, built from the app's modules, against the API stand-in's home feed. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private val server = ApiStandInServer()
    /**
     * Set in setUp, built fresh for each test.
     */
    private lateinit var graph: ModuleGraph
    private lateinit var presenter: HomeScreenPresenter
    private val screen = RecordingHomeScreen()

    @Before
    fun setUp() {
        server.start()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl)
        // RxAndroid's main-thread scheduler is swapped for trampoline, so work sent to the main
        // thread runs on whatever thread emits it; reset in tearDown.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The selection is app-wide: each test starts from the app's own start (a screen's bar may have picked a team).
        UserSelectionHolder.sendEvent(FavouritesEvent(FavouriteSelection.Unfiltered))
        // Stub notification view; only resolveNotificationItemId gives a value, the entity id as
        // text.
        val push = object : NotificationSettingsView {
            override fun showChannelSettings(channelSettings: Map<String, Set<String>>) {}
            override fun setNotificationsEnabled(enabled: Boolean) {}
            override fun resolveNotificationItemId(football: FootballEntity) = football.id.toString()
        }
        graph = ModuleGraph(RuntimeEnvironment.getApplication(), push)
        presenter = graph.get(HomeScreenPresenter::class.java)
        // Attached with no saved state.
        presenter.onAttach(screen, null)
    }

    @After
    fun tearDown() {
        presenter.onDetach()
        RxAndroidPlugins.reset()
        server.stop()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    /**
     * Polls the condition every 20 ms for up to 10 seconds, then checks it once more, so a timeout
     * fails with "timed out" rather than hanging.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue("timed out", condition())
    }

    @Test
    fun theHomeTabShowsTheSectionsOfTheHomeFeed() {
        presenter.load()

        // setRefreshing(false) closes each showing of the feed.
        waitFor { screen.refreshing == false }
        assertTrue(screen.fixtures.last().isNotEmpty())
        assertTrue(screen.articles.last().isNotEmpty())
        assertTrue(screen.videos.last().isNotEmpty())
        assertTrue(screen.promos.last().isNotEmpty())
        // With the selection left unfiltered by setUp, the load is expected to hide the stats and
        // players sections.
        assertTrue("stats" in screen.hidden && "players" in screen.hidden)
        assertEquals(false, screen.refreshing)
    }

    @Test
    fun tapsOpenTheArticleOrTheTabAHeaderNames() {
        presenter.load()
        waitFor { screen.articles.isNotEmpty() }
        // The first article in the latest list that is not exclusive.
        val article = screen.articles.last().first { !it.exclusive }

        presenter.showDetails(article)
        presenter.onAllMatchesClicked()
        // Each tap ends in restoreState, so opened holds the three targets in tap order: index 0
        // the article key, 1 a deep-link Uri, 2 a NewsScreen.
        presenter.onAllNewsClicked()

        assertEquals(app.article.detail.ArticleDetailKey(article.id, article.source), screen.opened[0])
        assertEquals(Uri.parse("hubapp://matches"), screen.opened[1])
        assertTrue(screen.opened[2] is app.article.detail.NewsScreen)
    }

    @Test
    fun aNationalTeamPickedInTheFavouritesBarBringsItsStatLeadersTeamStatsAndSquad() {
        presenter.load()
        // Waits for the unfiltered load to finish hiding players before a team is picked, so the
        // later results come from the pick.
        waitFor { "players" in screen.hidden }
        val team = FootballEntity.NationalTeam(575, "AUS", "Australia", "national", "#1565C0", 9101, "", 1001)
        UserSelectionHolder.sendEvent(FavouritesEvent(FavouriteSelection.Football(team)))
        // The finally block puts the selection back even when the wait times out, so later tests
        // do not start with the team picked.
        try {
            waitFor { screen.stats.isNotEmpty() && screen.players.isNotEmpty() && screen.teamStats.isNotEmpty() }
            // refreshList(1) is expected to open the season summary at tab 1; the last opened
            // entry is checked below.
            presenter.refreshList(1)
        } finally {
            UserSelectionHolder.sendEvent(FavouritesEvent(FavouriteSelection.Unfiltered))
        }
        // Every stat pair must belong to the picked team, and its player's team id must be 575.
        assertTrue(screen.stats.last().all { it.first == team && it.second.second.team.id == 575L })
        assertEquals(5, screen.players.last().size)
        assertEquals(1001L, screen.teamStats.last().competition.id)
        // The stats headers open the season summary of the team's competition at their tab.
        val season = (screen.opened.last() as SeasonScreen).newFragment().requireArguments()
        // The fragment's arguments carry the team's competition id and the tab index as one pair.
        assertEquals(1001L to 1, season.getLong("competition_id") to season.getInt("tab_to_open"))
    }

    @Test
    fun aFeedRequestSharedWithALaterCallerOutlivesTheFirstCallersDisposal() {
        // A second selection disposes the first feed request (interrupting its thread) while the
        // store hands the same in-flight request to the new one.
        val cache = graph.get(ResponseCache::class.java)
        // started tells the test the request is in flight; answer holds the request open until the
        // first caller has been disposed.
        val started = CountDownLatch(1)
        val answer = CountDownLatch(1)
        // Blocks on answer and then answers with the JSON string "feed".
        val feed = Single.fromCallable<BufferedSource> { started.countDown(); answer.await(); Buffer().writeUtf8("\"feed\"") }
        val key = BarCode("home_content", "shared")
        // Runs on an io thread so the test thread can go on while the callable blocks.
        val first = cache.fetch<String>(key, feed, String::class.java).subscribeOn(Schedulers.io()).subscribe({}, {})
        started.await()
        // The second fetch with the same BarCode, subscribed while the first is still waiting.
        val second = cache.fetch<String>(key, feed, String::class.java).test()
        first.dispose()
        answer.countDown()
        // Up to 10 seconds; the second caller must still get "feed" even though the first caller
        // was disposed.
        second.awaitTerminalEvent(10, TimeUnit.SECONDS)
        second.assertValue("feed")
    }

    /**
     * Records what the presenter shows. CopyOnWriteArrayList lets background threads append while
     * the test thread reads. Each call adds one entry, so last() is the latest showing. refreshing
     * is volatile and null until setRefreshing is first called. Calls no test checks are empty.
     */
    class RecordingHomeScreen : PlayersScreen {
        val fixtures = CopyOnWriteArrayList<List<Fixture>>()
        val articles = CopyOnWriteArrayList<List<ArticleEntity>>()
        val videos = CopyOnWriteArrayList<List<VideoEntity>>()
        val promos = CopyOnWriteArrayList<List<PromoItemEntity>>()
        val opened = CopyOnWriteArrayList<Parcelable>()
        val hidden = CopyOnWriteArrayList<String>()
        val stats = CopyOnWriteArrayList<List<Pair<FootballEntity, Pair<PlayerStatType, PlayerStatsEntity>>>>()
        val players = CopyOnWriteArrayList<List<PlayerEntity>>()
        val teamStats = CopyOnWriteArrayList<TeamStatsProvider.TeamStatsInfo>()
        @Volatile var refreshing: Boolean? = null

        override fun showFixtures(fixtures: List<Fixture>) { this.fixtures += fixtures }
        /**
         * A lead article, when given, is stored ahead of the rest of the list.
         */
        override fun showArticles(item: ArticleEntity?, response: List<ArticleEntity>) { articles += listOfNotNull(item) + response }
        override fun showVideos(videos: VideoEntity?, response: List<VideoEntity>) { this.videos += listOfNotNull(videos) + response }
        override fun showFeaturedPromos(promos: List<PromoItemEntity>) { this.promos += promos }
        override fun restoreState(state: Parcelable) { opened += state }
        override fun setRefreshing(refreshing: Boolean) { this.refreshing = refreshing }
        override fun hideStats() { hidden += "stats" }
        override fun hidePlayers() { hidden += "players" }
        override fun hideMatchRestriction() {}
        override fun scrollToTop() {}
        override fun hidePlayerStats() {}
        override fun hideFixtures() {}
        override fun hideTeamStats() {}
        override fun hideFeaturedPromos() {}
        override fun showMatchRestriction() {}
        override fun showStats(provideView: List<Pair<FootballEntity, Pair<PlayerStatType, PlayerStatsEntity>>>) { stats += provideView }
        override fun showGoogleAd(display: AdState.Valid) {}
        override fun openVideo(video: VideoEntity, url: String) {}
        override fun updatePlayerStats(result: Triple<FootballEntity, PlayerLeaders.PlayersStatsInfo, TeamStatsProvider.TeamStatsInfo>) {}
        /**
         * Only the team stats part of the triple is kept.
         */
        override fun updateTeamStats(result: Triple<FootballEntity, PlayerLeaders.PlayersStatsInfo, TeamStatsProvider.TeamStatsInfo>) { teamStats += result.third }
        override fun showPlayers(colorRes: Int, players: List<PlayerEntity>) { this.players += players }
        override fun showPlayersWithU23(colorRes: Int, players: List<PlayerEntity>, players2: List<PlayerEntity>) {}
        override fun showError(error: ErrorHolder) {}
        override fun loadLists() {}
        override fun onStreamClicked(visitor: AdHocConfigEntity) {}
        override fun showRefresh() {}
        override fun navigate2(action: NavAction) {}
        override fun showContent() {}
        override fun onRefresh() {}
        override fun onReset() {}
    }
}
