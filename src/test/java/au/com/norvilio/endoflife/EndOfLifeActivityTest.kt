/*
 * Checks that each of EndOfLifeActivity's two buttons starts a VIEW intent carrying its own URL,
 * and that a tap starts nothing when no activity on the device can handle the link.
 */
package au.com.norvilio.endoflife

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import au.com.norvilio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EndOfLifeActivityTest {

    private val portal = "https://www.league.example/"
    private val registration = "https://id.league.example/register"

    @Test
    fun `each button opens its link in a browser`() {
        val activity = Robolectric.buildActivity(EndOfLifeActivity::class.java).setup().get()
        // Registering a resolver for each URL's VIEW intent makes Robolectric's package manager
        // report a browser; the second test registers none.
        listOf(portal, registration).forEach { url ->
            shadowOf(activity.packageManager).addResolveInfoForIntent(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        }

        activity.findViewById<android.view.View>(R.id.portal_button)!!.performClick()
        // nextStartedActivity removes the intent it returns, so the next click's intent is read on
        // its own.
        assertEquals(portal, shadowOf(activity).nextStartedActivity.dataString)
        activity.findViewById<android.view.View>(R.id.registration_button)!!.performClick()
        assertEquals(registration, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun `without a browser a tap starts nothing`() {
        val activity = Robolectric.buildActivity(EndOfLifeActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.portal_button)!!.performClick()
        // With no registered handler, the tap leaves no started intent at all.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
