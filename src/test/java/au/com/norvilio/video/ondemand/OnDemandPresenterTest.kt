/*
 * Drives OnDemandPresenter from a ModuleGraph against an ApiStandInServer shared by the whole
 * class: one video is fetched through VideosUseCase, a recording VideoView is attached, the video
 * is loaded, and the settings and ad tag the view receives are checked, along with the position
 * the VideoProgressInteractor stores. The view appends (kind, value) pairs to shown, and waitFor
 * polls that list because the presenter's callbacks arrive asynchronously. setUp routes Rx's
 * main-thread scheduler to the trampoline and builds a fresh graph for each test, and tearDown
 * resets the handler. The test calls the presenter in order: onAttach, loading, saveProgress,
 * stopTracking, then onDetach.
 */
package au.com.norvilio.video.ondemand

import android.os.Parcelable
import androidx.navigation.NavAction
import apistandin.ApiStandInServer
import app.conviva.UserData
import app.data.ModuleGraph
import app.di2.NetworkModule
import app.home.VideosUseCase
import app.model2.FootballEntity
import app.model2.VideoEntity
import app.model2.VideoSettingsEntity
import app.progress.VideoProgressInteractor
import app.result2.ErrorHolder
import app.result2.Result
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

/** The on-demand player's presenter: the video's account settings, its pre-roll ad tag and its saved position. */
@RunWith(RobolectricTestRunner::class)
class OnDemandPresenterTest {
    companion object {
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
     * A copy-on-write list lets the view's callbacks append while waitFor reads it from the test
     * thread.
     */
    private val shown = CopyOnWriteArrayList<Pair<String, Any?>>()

    private val view = object : VideoView {
        override fun setOrigin(origin: String) {}
        // Only the settings are recorded under "selected"; the video itself is not kept.
        override fun onVideoSelected(video: VideoEntity, videoSettings: VideoSettingsEntity) { shown += "selected" to videoSettings }
        override fun setAdTagUrl(url: String) { shown += "adTag" to url }
        override fun showError(error: ErrorHolder) { shown += "error" to error }
        override fun showTrackingData(data: UserData) {}
        override fun navigate2(action: NavAction) {}
        override fun showContent() {}
        override fun restoreState(state: Parcelable) {}
    }

    private lateinit var graph: ModuleGraph

    @Before
    fun setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val push = object : NotificationSettingsView {
            override fun showChannelSettings(channelSettings: Map<String, Set<String>>) {}
            override fun setNotificationsEnabled(enabled: Boolean) {}
            override fun resolveNotificationItemId(football: FootballEntity) = football.id.toString()
        }
        // A new graph per test keeps the presenter and progress store from one test out of
        // another.
        graph = ModuleGraph(RuntimeEnvironment.getApplication(), push)
    }

    @After
    fun tearDown() = RxAndroidPlugins.reset()

    /**
     * Polls every 20 ms for up to ten seconds; if no entry of that kind ever arrives, first throws
     * NoSuchElementException and the test fails there.
     */
    private fun waitFor(kind: String): Any? {
        val end = System.currentTimeMillis() + 10_000
        while (shown.none { it.first == kind } && System.currentTimeMillis() < end) Thread.sleep(20)
        return shown.first { it.first == kind }.second
    }

    @Test
    fun playingAVideoAsksForItsPreRollAndSavesItsPosition() {
        // first() throws on an empty list, so the server must return at least one video for the
        // "wleague" publisher.
        val video = (graph.get(VideosUseCase::class.java).getVideosByPublisher("wleague", 0, 1).blockingFirst()
            as Result.Success).data.first()
        val presenter = graph.get(OnDemandPresenter::class.java)
        // The view is attached before loading, so the presenter's callbacks have somewhere to go.
        presenter.onAttach(view)
        presenter.loadContent(video.id.toString())
        presenter.loadVideo(video, "wleague")

        val settings = waitFor("selected") as VideoSettingsEntity
        // The account id comes from the server's data for the video loaded under "wleague".
        assertEquals("acc-wleague", settings.accountId)
        val adTag = waitFor("adTag") as String
        // Checks the host prefix and the query pair together: with an ads account "a1" and video
        // id 7, the tag must contain "&cmsid=a1&vid=7". The tag itself is the failure message.
        assertTrue(adTag, adTag.startsWith("https://pubads.g.doubleclick.net/") && adTag.contains("&cmsid=${settings.adsAccountId}&vid=${video.id}"))

        // Saving happens in the background, so the value is polled for below instead of read once.
        presenter.saveProgress(42_000)
        val progress = graph.get(VideoProgressInteractor::class.java)
        // A video with no saved position has no row.
        val stored = { progress.getProgress(video.id.toString()).onErrorReturnItem(0).blockingGet() }
        val end = System.currentTimeMillis() + 5_000
        // Polls every 20 ms for up to five seconds until the stored value reads 42_000.
        while (stored() != 42_000 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(42_000, stored())

        // A video watched to its end forgets its position.
        presenter.stopTracking()
        // The deadline is end + 5_000, ten seconds after end was set, so this wait gets whatever
        // the first wait left of that.
        while (stored() != 0 && System.currentTimeMillis() < end + 5_000) Thread.sleep(20)
        assertEquals(0, stored())
        // Detaches last, after both position checks, so the presenter stays attached while
        // stopTracking runs.
        presenter.onDetach()
    }
}
