/*
 * Drives EventDispatcher through the real tracker SDKs under Robolectric and checks what each SDK
 * actually logged, read back from Robolectric's captured log per tag: FirebaseAnalytics,
 * Facebook's app-events tag and Adobe's ADBMobile. Each test builds its own dispatcher and
 * trackers, and Facebook is started in a test before any Facebook tracker is made.
 */
package analytics

import android.app.Activity
import android.content.Context
import android.location.Location
import app.analytics.AnalyticsModule
import app.mapper.CompetitionIdMapper
import app.mapper.StatLabelResMapper
import app.match.MatchPhase
import com.adobe.mobile.Config
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import tracking.AnalyticsService
import tracking.Constants

@RunWith(RobolectricTestRunner::class)
class EventDispatcherTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Every message under that tag, in order; the assertions compare the whole list, so any extra
     * Firebase line fails them.
     */
    private fun firebaseLog() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    /**
     * Only lines starting "Created app event" count; other Facebook debug output under the same
     * tag is dropped.
     */
    private fun facebookEvents() =
        ShadowLog.getLogsForTag("FacebookSDK.AppEvents").map { it.msg }.filter { it.startsWith("Created app event") }

    private fun firebase() = FirebaseTracker(FirebaseAnalytics.getInstance(context), StatLabelResMapper())

    /** What the app's start does for the Facebook SDK (its app id comes from the manifest). */
    private fun startFacebook() {
        // Debug mode plus the APP_EVENTS behaviour make the SDK write the lines facebookEvents
        // reads; without them that list stays empty.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(context)
    }

    @Test
    fun onlyTheLastEventIsSuppressedAndMinusOneIsNeverSent() {
        // Trace of the seven calls: the first goal is sent and the repeat dropped; -1 is not sent
        // and does not become the last event, so the next goal is still dropped; saves is sent,
        // then goal again, and a goal with extra params counts as different. Four entries result.
        val dispatcher = EventDispatcher(listOf(firebase()))

        dispatcher.trackEvent(context, Constants.totalGoals)
        dispatcher.trackEvent(context, Constants.totalGoals)
        dispatcher.trackEvent(context, -1)
        dispatcher.trackEvent(context, Constants.totalGoals)
        dispatcher.trackEvent(context, Constants.saves)
        dispatcher.trackEvent(context, Constants.totalGoals)
        dispatcher.trackEvent(context, Constants.totalGoals, "other params")

        assertEquals(
            listOf("Event: stat_total_goals", "Event: stat_saves", "Event: stat_total_goals", "Event: stat_total_goals"),
            firebaseLog()
        )
    }

    @Test
    fun screensHaveTheirOwnFilterAndNeedAnActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // The first screen and an event with the same id both log, so screens and events keep
        // separate last-sent records; the repeated screen is dropped, and a null activity or id -1
        // sends nothing.
        val dispatcher = EventDispatcher(listOf(firebase()))

        dispatcher.trackScreen(activity, Constants.saves)
        dispatcher.trackEvent(activity, Constants.saves)
        dispatcher.trackScreen(activity, Constants.saves)
        dispatcher.trackScreen(null, Constants.totalGoals)
        dispatcher.trackScreen(activity, -1)
        // The Firebase tag mapper knows no match phases, so timed phases log nothing.
        dispatcher.sendActivityAction(activity, MatchPhase.HalfTime, "match")

        assertEquals(listOf("Screen: stat_saves (stat_saves)", "Event: stat_saves"), firebaseLog())
    }

    @Test
    fun facebookLogsContentViewsAndCompetitionPurchasesOnly() {
        startFacebook()
        // Only content views and competition purchases reach Facebook; id 684 comes out as the
        // description W-League, while a stat event and a location log nothing.
        val dispatcher = EventDispatcher(listOf(FacebookTracker(AppEventsLogger.newLogger(context), CompetitionIdMapper())))

        dispatcher.trackEvent(context, Constants.contentViewEvent, "Home")
        dispatcher.trackEvent(context, Constants.competitionEvent, 684)
        dispatcher.trackEvent(context, Constants.saves)
        dispatcher.sendLocation(Location("test"))

        val events = facebookEvents()
        assertEquals(2, events.size)
        assertTrue(events[0], events[0].contains("\"_eventName\":\"fb_mobile_content_view\"") && events[0].contains("\"fb_content_id\":\"Home\""))
        assertTrue(events[1], events[1].contains("\"_eventName\":\"fb_mobile_purchase\"") && events[1].contains("\"fb_description\":\"W-League\""))
    }

    @Test
    fun theModuleCallsFirebaseThenOmnitureThenFacebook() {
        startFacebook()
        Config.setContext(context)
        Config.setDebugLogging(true)
        val called = mutableListOf<String>()
        // Kotlin delegation passes every call through unchanged; only sendEvent first records the
        // name.
        fun AnalyticsService.named(name: String) = object : AnalyticsService by this {
            override fun sendEvent(context: Context, id: Int, replaceValues: Array<out Any>, extraDataIds: Map<Int, Any>) {
                called += name
                this@named.sendEvent(context, id, replaceValues, extraDataIds)
            }
        }
        // The arguments are named in the order facebook, omniture, firebase, yet the expected
        // calls run firebase, omniture, facebook, so the order comes from
        // provideAnalyticsServices.
        val dispatcher = with(AnalyticsModule) {
            provideAnalyticsServices(
                facebookService = provideFacebookService(context, provideFacebookTagMapper()).named("facebook"),
                omnitureService = provideOmnitureService(provideOmnitureTagMapper()).named("omniture"),
                firebaseService = provideFirebaseService(context, provideFirebaseTagMapper()).named("firebase"),
            )
        }

        dispatcher.trackEvent(context, Constants.contentViewEvent, "Home")

        assertEquals(listOf("firebase", "omniture", "facebook"), called)
        assertEquals(1, facebookEvents().size)
        // Adobe queues its hit on its own thread.
        val adobeHit = { ShadowLog.getLogsForTag("ADBMobile").any { it.msg.contains("Request Queued") && it.msg.contains("action=Content%20View%3A%20Home") } }
        // Polls every 50 ms for up to five seconds, then checks once more so a hit queued at the
        // deadline still counts.
        val end = System.currentTimeMillis() + 5000
        while (!adobeHit() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(adobeHit())
    }
}
