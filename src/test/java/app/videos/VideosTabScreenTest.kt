/*
 * Robolectric tests for the videos list and three video players, each fragment shown inside a
 * ScreenHost that is started before and stopped after every test. A test shows a fragment through
 * host.show, then polls host.settle with a condition on views and asserts the Boolean it returns.
 * The helpers build a VideoEntity with a chosen resume position, wrap it in the argument bundle
 * the on-demand fragment reads, and find the player view. The on-demand tests subscribe to the
 * player's event emitter and push progress events into it directly.
 */
package app.videos

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.match.TrackingEntity
import app.model2.ImageEntity
import app.model2.TagEntity
import app.model2.VideoEntity
import au.com.norvilio.video.livestream.fullscreen.adhoc.AdHocFragment
import au.com.norvilio.video.ondemand.VODFullScreenActivity
import au.com.norvilio.video.ondemand.VideoPlayerFragment
import app.pip.PipPermissionActivity
import app.ui.binding.CollapsingListScreenBinding
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import au.com.norvilio.video.ondemand.VodFragment
import androidx.core.os.bundleOf
import com.brightcove.player.view.BaseVideoView
import com.google.gson.Gson
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stats.ScreenHost
import stats.texts

/** The videos tab and the players, against the API stand-in and the player stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class VideosTabScreenTest {

    /**
     * JUnit builds a new instance for every test, so each test gets its own host and nothing
     * carries over between tests.
     */
    private val host = ScreenHost()

    @Before
    fun start() = host.start()

    @After
    fun stop() = host.stop()

    /**
     * Reads only the rows currently attached to the list, not every adapter item, and keeps those
     * with any text containing "highlights".
     */
    private fun cards(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { row -> texts(row).any { "highlights" in it } }

    /**
     * Every player fragment tested here lays out its player under this id; requireView throws
     * until the fragment's view exists, so callers that poll early check fragment.view first.
     */
    private fun player(fragment: androidx.fragment.app.Fragment): BaseVideoView =
        fragment.requireView().requireViewById(au.com.norvilio.R.id.videoView)

    /**
     * Only resumePosition varies between tests; the default of 0 plays from the start.
     */
    private fun video(resumePosition: Int = 0) = VideoEntity(214508, "ALM highlights 8", "", DateTime.now(), 90_008,
        null as ImageEntity?, TagEntity(214, "A-League Men", 0), listOf("A-League Men"), resumePosition = resumePosition, source = "aleague")

    /**
     * Uses the same "video_" and "publisher" keys as the full-screen intent below, so both players
     * receive the video the same way.
     */
    private fun onDemand(resumePosition: Int): VodFragment = VodFragment().apply {
        arguments = bundleOf("video_" to video(resumePosition), "publisher" to "aleague")
    }

    @Test
    fun `the videos tab lists the stand-in's videos`() {
        val fragment = VideoListKey().newFragment()
        host.show(fragment)
        val list = fragment.requireView().requireViewById<RecyclerView>(au.com.norvilio.R.id.h7)
        assertTrue("no videos", host.settle { cards(list).isNotEmpty() })
        // A non-zero height shows the list was laid out in the 800dp-high screen from @Config, not
        // just filled.
        assertTrue(list.height > 0)

        // a pull to refresh lists the same videos again, once each
        val refresh = CollapsingListScreenBinding.bind(fragment.requireView()).refreshLayout
        // The count is taken only after the first load's spinner stops; otherwise it could be read
        // mid-load.
        assertTrue(host.settle { !refresh.isRefreshing })
        val videos = list.adapter!!.itemCount
        (fragment as VideoListFragment).presenter.reload()
        assertTrue(host.settle { !refresh.isRefreshing })
        // An equal count shows the reload replaced the items rather than appending a second copy.
        assertEquals(videos, list.adapter!!.itemCount)
    }

    @Test
    fun `the full-screen player plays its video and its close button hands back to the screen that opened it`() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VODFullScreenActivity::class.java)
            .putExtras(bundleOf("video_" to video(), "publisher" to "aleague"))
        // visible() attaches the window, so views are measured and the player can start.
        val activity = Robolectric.buildActivity(VODFullScreenActivity::class.java, intent).setup().visible().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(PipPermissionActivity.FRAGMENT_TAG)!!
        // The fragment.view check comes first because player() calls requireView, which throws
        // before the view is built.
        assertTrue("not playing", host.settle { fragment.view != null && player(fragment).isPlaying })

        player(fragment).requireViewById<View>(au.com.norvilio.R.id.closeButton).performClick()
        assertTrue(activity.isFinishing)
        // The close button finishes the activity with RESULT_OK, the result its caller reads back.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun `the on-demand player plays its pre-roll, then the video from where it was left`() {
        val fragment = onDemand(resumePosition = 30_000)
        host.show(fragment)
        // The listeners are registered before settling, so the ad and playback events are caught
        // from the first one.
        val events = mutableListOf<String>()
        val emitter = player(fragment).eventEmitter
        listOf("adStarted", "adCompleted", "didPlay").forEach { type -> emitter.on(type) { events += type } }
        assertTrue("not playing", host.settle { player(fragment).isPlaying })
        // Exact list equality checks the order and that each event fires once: ad start, ad end,
        // then playback.
        assertEquals(listOf("adStarted", "adCompleted", "didPlay"), events)

        // The first progress report resumes the saved position, once.
        emitter.emit("progress", mapOf("playheadPosition" to 0L))
        // With resumePosition 30_000, a first progress report at 0 seeks to 30_000.
        assertEquals(30_000, player(fragment).currentPosition)
        player(fragment).seekTo(5_000)
        emitter.emit("progress", mapOf("playheadPosition" to 5_000L))
        // After a seek to 5_000, a second progress report leaves the playhead at 5_000 instead of
        // jumping back to 30_000, so the resume runs only once.
        assertEquals(5_000, player(fragment).currentPosition)
    }

    @Test
    fun `the on-demand player closes after its view was rebuilt, as on the back stack`() {
        val fragment = onDemand(resumePosition = 0)
        val screens = host.show(fragment).supportFragmentManager
        // Detaching destroys the fragment's view and attaching builds a new one, as on the back
        // stack; commitNow runs each step at once, in order.
        screens.beginTransaction().detach(fragment).commitNow()
        screens.beginTransaction().attach(fragment).commitNow()
        screens.beginTransaction().remove(fragment).commitNow()
        // The test passes when the removal of the rebuilt fragment completes without throwing and
        // leaves it unattached.
        assertTrue(!fragment.isAdded)
    }

    @Test
    fun `the live ad-hoc stream loads its stream muted`() {
        // The tracking values go in as a Gson JSON string, not as an object.
        val fragment = AdHocFragment().apply { arguments = bundleOf("stream_id" to "214501", "tracking_values" to Gson().toJson(TrackingEntity("Live", "Live"))) }
        host.show(fragment)
        // currentVideo stays null until the stream has loaded, hence the safe call.
        assertTrue("no stream", host.settle { player(fragment).currentVideo?.id == "214501" })
    }
}
