/*
 * Runs OnBoardingActivity under Robolectric against a per-test ApiStandInServer and checks which
 * fragment its NavHostFragment shows as the user taps through location, favourites and age check.
 * It also checks what is stored in the app_preferences file and where a later SplashActivity sends
 * the user. settle idles the main looper a fixed 20 times with short sleeps so network results and
 * navigation land before each check, and tap clicks a view on the current screen and then settles.
 * toAgeCheck is the shared walk to the age check, and the two age tests differ only in which
 * button ends it.
 */
package com.norvilio.onboarding

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apistandin.ApiStandInServer
import app.di2.NetworkModule
import au.com.norvilio.R
import au.com.norvilio.splash.SplashActivity
import com.norvilio.onboarding.agecheck.AgeCheckFragment
import com.norvilio.onboarding.favourites.OnboardingFavouritesFragment
import com.norvilio.onboarding.location.LocationFragment
import com.xwray.groupie.GroupAdapter
import items.FavouritesHeaderItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The onboarding flow through the real activity, presenters, state machine and stored flags. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingFlowTest {

    private val app = RuntimeEnvironment.getApplication()
    private val api = ApiStandInServer()
    /**
     * A getter, so each use fetches the preferences file again instead of holding one read at
     * construction.
     */
    private val prefs get() = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    @Before
    fun startApi() {
        // A new server for each test, and the base URL property points at it until stopApi clears
        // it.
        api.start()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, api.baseUrl)
    }

    @After
    fun stopApi() {
        api.stop()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    /**
     * Always runs all 20 rounds with a 20 ms sleep each, about 400 ms, with no early exit.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * The cast fails if onboarding_nav_host is not a NavHostFragment; the result is null when no
     * destination is primary.
     */
    private fun OnBoardingActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.onboarding_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun OnBoardingActivity.tap(id: Int) {
        // findViewById is looked up on the current screen only, and !! fails the test when that
        // screen lacks the id.
        screen()!!.requireView().findViewById<android.view.View>(id)!!.performClick()
        settle()
    }

    /** Starts onboarding on a first launch and walks it to the age check: location, then favourites. */
    private fun toAgeCheck(): OnBoardingActivity {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        settle()
        assertTrue(activity.screen() is LocationFragment)
        activity.tap(R.id.later_button)
        assertTrue(activity.screen() is OnboardingFavouritesFragment)
        // the header stays above the teams once they are loaded
        val teams = activity.screen()!!.requireView().requireViewById<RecyclerView>(R.id.recycler_view).adapter!!
        // More than two items with the header at position 0 means the header was not pushed down
        // when the teams arrived.
        assertTrue(teams.itemCount > 2 && (teams as GroupAdapter<*>).getItem(0) is FavouritesHeaderItem)
        activity.tap(R.id.done_button)
        assertTrue(activity.screen() is AgeCheckFragment)
        return activity
    }

    /** The splash a next launch shows: where it goes. */
    private fun nextSplashOpens(): String? {
        // The controller is not kept; the started intent is read from the application's shadow
        // instead.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Up to 100 rounds of 20 ms, about two seconds, before null is returned.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun `a step skipped while a screen covers onboarding shows once onboarding is back`() {
        val controller = Robolectric.buildActivity(OnBoardingActivity::class.java).setup()
        val activity = controller.get()
        settle()
        assertTrue(activity.screen() is LocationFragment)
        // Pausing and stopping the activity leaves it covered while the skip happens.
        controller.pause().stop()
        activity.settingsUpdater.skipOnboarding() // as the login screens do when they close on top of it
        settle()
        controller.restart().resume()
        settle()
        // After coming back, the location step counts as skipped and favourites is shown.
        assertTrue(activity.screen() is OnboardingFavouritesFragment)
    }

    @Test
    fun `confirming the age ends onboarding with odds shown and the next launch goes home`() {
        val activity = toAgeCheck()
        activity.tap(R.id.confirm_button)

        assertTrue(activity.isFinishing)
        // The default is false, so only a stored true passes.
        assertTrue(prefs.getBoolean("show_odds", false))
        assertEquals("au.com.norvilio.main.MainActivity", nextSplashOpens())
    }

    @Test
    fun `declining the age dismisses onboarding without odds and the next launch goes home`() {
        val activity = toAgeCheck()
        activity.tap(R.id.decline_button)

        assertTrue(activity.isFinishing)
        // The default is true here, so only a stored false passes.
        assertTrue(!prefs.getBoolean("show_odds", true))
        assertEquals("au.com.norvilio.main.MainActivity", nextSplashOpens())
    }
}
