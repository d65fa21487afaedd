/*
 * Drives VideoListPresenter2 from a ModuleGraph whose network settings point at a local HTTP
 * server, recording what the presenter asks the view to show. The server starts once for the class
 * and its base URL goes into a system property before any graph is built, while each test gets a
 * new graph and presenter. Main-thread work runs at once on the trampoline but results can arrive
 * on other threads, so tests poll the record through await and timed loops. The favourite
 * selection is sent through UserSelectionHolder, which outlives a test, so tearDown sets it back
 * to unfiltered.
 */
package app.videos

import android.os.Parcelable
import androidx.navigation.NavAction
import apistandin.ApiStandInServer
import app.data.ModuleGraph
import app.di2.NetworkModule
import app.model2.AdState
import app.model2.FootballEntity
import app.model2.VideoEntity
import app.result2.ErrorHolder
import au.com.norvilio.video.ondemand.PlaylistType
import favourites.FavouriteSelection
import favourites.FavouritesEvent
import favourites.UserSelectionHolder
import football.notifications.NotificationSettingsView
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

/** The videos tab's presenter against the API stand-in: first page, paging, filter, play and the sign-in gate. */
@RunWith(RobolectricTestRunner::class)
class VideoListPresenterTest {
    companion object {
        /**
         * Shared by all tests of the class and started and stopped by the class-level hooks below.
         */
        private val server = ApiStandInServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.start()
            // The base URL is only known once the server has started, so the property is set after
            // start.
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            // Cleared so later test classes do not inherit this URL.
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }

    /** What the screen was asked to show, in order. */
    private val shown = CopyOnWriteArrayList<Pair<String, Any?>>()

    /**
     * Records only what the tests check: appendVideos as "first", setVideos as "more", showRefresh
     * as "signIn", plus clear, empty, play with its playlist type, and error.
     */
    private val view = object : VideoListView {
        override fun showRefreshing() {}
        override fun hideRefreshing() {}
        override fun clear() { shown += "clear" to null }
        override fun showEmptyState() { shown += "empty" to null }
        override fun showVideoList() {}
        override fun appendVideos(videos: List<VideoEntity>, googleAdsEntity: AdState) { shown += "first" to videos }
        override fun resetLoadMore() {}
        override fun showLoadMore() {}
        override fun hideLoadMore() {}
        override fun setVideos(videos: List<VideoEntity>) { shown += "more" to videos }
        override fun playVideo(video: VideoEntity, playlistType: PlaylistType) { shown += "play" to playlistType }
        override fun showError(error: ErrorHolder) { shown += "error" to error }
        override fun showRefresh() { shown += "signIn" to null }
        override fun navigate2(action: NavAction) {}
        override fun showContent() {}
        override fun restoreState(state: Parcelable) {}
    }

    private lateinit var graph: ModuleGraph
    private lateinit var presenter: VideoListPresenter2

    @Before
    fun setUp() {
        // Anything scheduled on the main thread runs on the thread that emits it, with no Android
        // looper needed.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val push = object : NotificationSettingsView {
            override fun showChannelSettings(channelSettings: Map<String, Set<String>>) {}
            override fun setNotificationsEnabled(enabled: Boolean) {}
            // The football id serves as the notification item id; the other two calls do nothing.
            override fun resolveNotificationItemId(football: FootballEntity) = football.id.toString()
        }
        graph = ModuleGraph(RuntimeEnvironment.getApplication(), push)
        presenter = graph.get(VideoListPresenter2::class.java)
        presenter.onAttach(view)
    }

    @After
    fun tearDown() {
        presenter.onDetach()
        // Without this reset, a filter chosen in one test would still apply to the next test's
        // presenter.
        UserSelectionHolder.sendEvent(FavouritesEvent(FavouriteSelection.Unfiltered))
        // Puts back the default main-thread scheduler handler.
        RxAndroidPlugins.reset()
    }

    @Suppress("UNCHECKED_CAST")
    private fun await(kind: String, count: Int = 1): List<VideoEntity> {
        val end = System.currentTimeMillis() + 10_000
        while (shown.count { it.first == kind } < count && System.currentTimeMillis() < end) Thread.sleep(20)
        return shown.filter { it.first == kind }.getOrNull(count - 1)?.second as? List<VideoEntity>
            ?: error("no '$kind' #$count, shown: ${shown.map { it.first }}")
    }

    @Test
    fun listsPagesAndFiltersTheStandInVideos() {
        presenter.load()
        val first = await("first")
        assertEquals(10, first.size)
        presenter.loadMore()
        val more = await("more")
        assertEquals(10, more.size)
        // The second page shares no id with the first.
        assertTrue(first.map { it.id }.intersect(more.map { it.id }.toSet()).isEmpty())

        // Finds the women's competition by its name among the loaded football items.
        val women = graph.get(app.home.FootballItemsUseCase::class.java).observeFootballItems().blockingGet()
            .first { it.name == "A-League Women" }
        UserSelectionHolder.sendEvent(FavouritesEvent(FavouriteSelection.Football(women)))
        // Choosing it clears the list and shows a new first page of 8 videos, all from the wleague
        // source.
        val filtered = await("first", 2)
        assertTrue(shown.any { it.first == "clear" })
        assertEquals(8, filtered.size)
        assertTrue(filtered.all { it.source == "wleague" })

        // A favourite team lists its publisher's videos tagged with the team.
        val team = FootballEntity.DomesticTeam(101, name = "Harbour City", publisher = "aleague", activeSeasonId = 0, smallBadge = "", competitionId = 214)
        // Counted before the event, so await waits for the list this selection produces and not
        // one already shown.
        val lists = shown.count { it.first == "first" }
        UserSelectionHolder.sendEvent(FavouritesEvent(FavouriteSelection.Football(team)))
        val teamVideos = await("first", lists + 1)
        assertTrue(teamVideos.isNotEmpty() && teamVideos.all { it.source == "aleague" })
    }

    @Test
    fun exclusiveVideoAsksForSignInOthersPlay() {
        presenter.load()
        val videos = await("first")
        presenter.onVideoClicked(videos.first { it.isExclusive })
        // The sign-in wait gets up to 5 s.
        val end = System.currentTimeMillis() + 5_000
        while (shown.none { it.first == "signIn" } && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(shown.any { it.first == "signIn" })

        val free = videos.first { !it.isExclusive }
        presenter.onVideoClicked(free)
        // The play wait may run until 5 s past the sign-in deadline.
        while (shown.none { it.first == "play" } && System.currentTimeMillis() < end + 5_000) Thread.sleep(20)
        // A free video plays in the all-favourites playlist of its own source.
        assertEquals(PlaylistType.AllFavourites(free.source), shown.first { it.first == "play" }.second)
    }
}
