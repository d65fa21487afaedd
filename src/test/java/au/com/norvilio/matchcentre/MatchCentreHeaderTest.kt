/*
 * Binds matches loaded through a ModuleGraph's MatchesWithScoresUseCase into the expanded and
 * collapsed headers of a MatchCentreBinding inflated in a Robolectric activity, then checks the
 * texts, visibility, on-screen placement and click events that result. The companion's class-level
 * setup starts one ApiStandInServer for the whole class, points NetworkModule.BASE_URL_PROPERTY at
 * it and routes Rx's main-thread scheduler to the trampoline, and its teardown undoes all three.
 * Each test instance builds its own activity and graph in field initialisers, which run after that
 * class-level setup, so the graph is created with the property already set.
 */
package au.com.norvilio.matchcentre

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import apistandin.ApiStandInServer
import app.data.ModuleGraph
import app.di2.NetworkModule
import app.eventbus.ClickEvent
import app.eventbus.EventBus
import app.home.MatchesWithScoresUseCase
import app.match.Fixture
import app.model2.FootballEntity
import app.result2.Result
import app.resources.ResourceIdsPrimary
import app.ui.binding.MatchCentreBinding
import au.com.norvilio.R
import football.notifications.NotificationSettingsView
import resources.R as StatusR
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The match centre's score headers, bound with matches read from the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MatchCentreHeaderTest {
    companion object {
        private val server = ApiStandInServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            // With the trampoline, work observed on the main thread runs on the calling thread, so
            // results from blockingFirst reach the headers without a turn of the main looper.
            RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
            server.start()
            System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            // Clears the trampoline handler so it does not carry over into other test classes.
            RxAndroidPlugins.reset()
            server.stop()
            // Clearing the property keeps later classes from pointing at this class's stopped
            // server.
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }

    /**
     * A fresh activity is built for each test instance, and setup() takes it through create, start
     * and resume before the binding is inflated into it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    // The push service (WonderPush) is outside the data layer: a plain one stands in here.
    private val push = object : NotificationSettingsView {
        override fun showChannelSettings(channelSettings: Map<String, Set<String>>) {}
        override fun setNotificationsEnabled(enabled: Boolean) {}
        override fun resolveNotificationItemId(football: FootballEntity) = football.id.toString()
    }
    /**
     * The graph is built from this activity and the push view above, so each test instance gets
     * its own use case.
     */
    private val matches = ModuleGraph(activity, push).get(MatchesWithScoresUseCase::class.java)

    /**
     * Blocks for the first emission and casts it to Result.Success, so any other result throws
     * ClassCastException and fails the test before an assertion is reached.
     */
    private fun match(id: Long) = (matches.loadMatches(id).blockingFirst() as Result.Success<Fixture>).data

    @Test
    fun `headers show a live score, the pill's status and radio, a postponed match neither`() {
        // Inside the activity, under the app's theme, as the match centre screen shows it.
        val binding = MatchCentreBinding.inflate(activity.layoutInflater, activity.findViewById(android.R.id.content), true)
        val expanded = binding.expandedHeader
        val listenLive = expanded.findViewById<View>(ResourceIdsPrimary.e3)!!
        // Both lookups end in !!, so a header layout without either view fails here with a
        // NullPointerException instead of in a later assertion.
        val pill = expanded.findViewById<View>(ResourceIdsPrimary.x3)!!.findViewById<TextView>(R.id.label)!!
        // The observer subscribes before any click, so it is already listening when listenLive is
        // clicked further down.
        val clicks = EventBus.listen(ClickEvent::class.java).test()

        // 2143: under way at 1-0 in the 67th minute, with a radio stream.
        val live = match(2143) as Fixture.Live
        expanded.bindMatch(live)
        binding.collapsedHeader.bindMatch(live)
        // Order is home name, home score, away score, away name, compared as plain strings.
        assertEquals(listOf(live.homeTeam?.name, "1", "0", live.awayTeam?.name),
            listOf(expanded.tvHomeTeamName, expanded.tvHomeTeamScore, expanded.tvAwayTeamScore, expanded.tvAwayTeamName).map { it.text.toString() })
        assertEquals(live.homeTeam?.abbreviation, binding.collapsedHeader.tvHomeTeamName.text.toString())
        // The first 67 picks the plural form and the second fills the format argument, so the
        // expected text is whatever the app's resources give for 67 minutes.
        assertEquals(activity.resources.getQuantityString(StatusR.plurals.match_clock_minutes, 67, 67), pill.text.toString())
        assertEquals(View.VISIBLE, listenLive.visibility)
        // Laid out, the teams, the score and the minute have room on the screen, in the app bar above the tabs.
        shadowOf(Looper.getMainLooper()).idle()
        // getLocationOnScreen fills [x, y]; index 1 is the tab layout's top edge.
        val tabsTop = IntArray(2).also { binding.tabLayout.getLocationOnScreen(it) }[1]
        listOf(expanded.tvHomeTeamName, expanded.tvHomeTeamScore, expanded.tvAwayTeamScore, expanded.tvAwayTeamName, pill).forEach { text ->
            val at = IntArray(2).also { text.getLocationOnScreen(it) }
            // Each view must be shown, have width, and end above the tabs: a view at y = 120 that
            // is 40 high ends at 160 and passes only if tabsTop is 160 or more.
            assertTrue("${text.text}", text.isShown && text.width > 0 && at[1] + text.height <= tabsTop)
        }
        listenLive.performClick()
        // Exactly one event must be recorded, and it must carry the live match's id.
        assertEquals(listOf(live.id), clicks.values().map { it.match.id })

        // 2146: postponed, no score and no radio.
        expanded.bindMatch(match(2146))
        // The same expanded header is rebound, so this also checks that the live match's "1" and
        // "0" are replaced by "-".
        assertEquals(listOf("-", "-"), listOf(expanded.tvHomeTeamScore, expanded.tvAwayTeamScore).map { it.text.toString() })
        assertEquals(activity.getString(StatusR.string.match_status_postponed), pill.text.toString())
        // GONE, not INVISIBLE, so the view takes no space for a postponed match.
        assertEquals(View.GONE, listenLive.visibility)
    }
}
