/*
 * Launches SplashActivity under Robolectric against a per-test ApiStandInServer and checks where
 * it sends the user: onboarding on a first start, the main activity once the stored onboarding
 * steps are done, and nowhere but an update dialog when the served data sets a higher minimum
 * Android version. serve must run before launch, since it starts the server and sets
 * NetworkModule.BASE_URL_PROPERTY to its URL; stopApi stops the server and clears the property
 * after each test. launch polls the main looper until the splash either starts an activity or
 * shows a dialog.
 */
package au.com.norvilio.splash

import android.content.Context
import android.content.Intent
import android.os.Looper
import apistandin.ApiDataSet
import apistandin.ApiStandInServer
import app.di2.NetworkModule
import app.repository.UserPreferencesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Null until serve runs, which is why stopApi uses a safe call.
     */
    private var api: ApiStandInServer? = null

    @After
    fun stopApi() {
        api?.stop()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    /**
     * Defaults to an ApiDataSet built with no arguments; a test passes its own to change what the
     * server returns.
     */
    private fun serve(data: ApiDataSet = ApiDataSet()) {
        // start() returns the server, so it can be stored and started in one step.
        api = ApiStandInServer(data).start()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, api!!.baseUrl)
    }

    /** Shows the splash and waits for what it decides: the next activity, or null. */
    private fun launch(): Pair<SplashActivity, Intent?> {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // At most 80 rounds with a 50 ms sleep each, about four seconds of waiting before giving
        // up with null.
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idle()
            // A non-local return out of the inline repeat ends launch as soon as the splash has
            // started an activity.
            shadowOf(activity).nextStartedActivity?.let { return activity to it }
            // A showing dialog counts as the splash's decision, so launch stops waiting and
            // reports no next activity.
            if (ShadowDialog.getLatestDialog()?.isShowing == true) return activity to null
            Thread.sleep(50)
        }
        return activity to null
    }

    @Test
    fun `a first start goes to onboarding`() {
        serve()
        val (activity, next) = launch()
        assertEquals("com.norvilio.onboarding.OnBoardingActivity", next!!.component!!.className)
        // Besides starting onboarding, the splash must finish itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a finished onboarding goes to the main screen`() {
        serve()
        val app = RuntimeEnvironment.getApplication()
        // Writes to the same "app_preferences" file before launch, so the splash sees all four
        // steps as done.
        UserPreferencesStore(app, app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)).apply {
            setFavouritesDone()
            setAgeCheckDone()
            setFootballAccountDone()
            setLocationDone()
        }
        val (_, next) = launch()
        assertEquals("au.com.norvilio.main.MainActivity", next!!.component!!.className)
    }

    @Test
    fun `a hub config asking for a newer app shows the update dialog and goes nowhere`() {
        // Only the data set's minimumAndroidVersion is changed from the default used by the other
        // tests.
        serve(ApiDataSet(minimumAndroidVersion = 101))
        val (activity, next) = launch()
        // Null here comes from the dialog branch of launch, not from the timeout, since the dialog
        // must also be showing.
        assertNull(next)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(app.resources.R_string.splash_version_error_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
