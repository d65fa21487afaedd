/*
 * Runs the notification settings screens under Robolectric through a ScreenHost that starts before
 * each test and stops after it. One test saves a favourite, starts MainActivity, moves to the
 * notifications screen and taps the favourite's row. The others show a competition's details
 * fragment, wait for channel toggles in its list and tap a row. The last swaps the fragment's
 * presenter for one whose repository throws on save, and gathers errors RxJava cannot deliver, so
 * a failure that leaks to RxJava's global handler fails the test.
 */
package app.notifications

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.FootballEntity
import app.data.ModuleGraph
import app.favourites2.SavedFavourites
import app.notification.data.NotificationRepository
import app.notification.ui.NotificationFragment
import app.notification.ui.NotificationPresenterImpl
import app.notification.ui.NotificationDetailsScreen
import au.com.norvilio.main.MainActivity
import au.com.norvilio.R
import football.notifications.FootballNotificationEntity
import football.notifications.NotificationChannelEntity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stats.ScreenHost
import stats.texts
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class NotificationSettingsTest {

    private val host = ScreenHost()

    @Before
    fun start() = host.start()

    @After
    fun stop() = host.stop()

    /**
     * mapNotNull skips children that have no toggle, so rows without a switch are left out.
     */
    private fun toggles(list: RecyclerView) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<CompoundButton>(R.id.toggle) }

    /**
     * The label is the toggleLabel inside the toggle's parent row.
     */
    private fun label(toggle: View) = (toggle.parent as View).findViewById<TextView>(R.id.toggleLabel)!!.text.toString()

    @Test
    fun `the notification settings list the favourite picked, and a tap opens its details`() {
        SavedFavourites(host).save("Harbour City")
        // The main screen's start syncs the favourites' notification settings, as after onboarding.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // goTo puts the notifications key on the main screen's back stack.
        main.backStack().goTo(NotificationsScreen())
        // A lambda, so each call finds whichever fragment is in the container at that moment.
        val list = { main.supportFragmentManager.findFragmentById(R.id.screen_container)?.view?.findViewById<RecyclerView>(R.id.recycler) }
        assertTrue("no favourite listed", host.settle { list()?.let { "Harbour City" in texts(it) } == true })
        (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { "Harbour City" in texts(it) }.performClick()
        assertTrue(host.settle { main.backStack().top<Any>() is NotificationDetailsScreen })
    }

    @Test
    fun `a competition's notification details list its channels and a tap switches one`() {
        val aLeague = FootballEntity.Competition(684, "A-League", "A-League Men", "aleague", "#FF0000", 2024, "")
        // The notification item id passed is "684".
        val activity = host.show(NotificationDetailsScreen(FootballNotificationEntity(aLeague, "684")).newFragment())
        val list = activity.findViewById<RecyclerView>(R.id.recycler)!!
        assertTrue("no channel rows", host.settle { toggles(list).isNotEmpty() })

        assertTrue(texts(list).containsAll(listOf("Notifications for", "A-League")))
        val first = toggles(list).first()
        // The label is kept so the same row can be found again by its label after the list
        // rebinds.
        val label = label(first)
        val before = first.isChecked
        (first.parent as View).performClick()
        assertTrue("the tap did not switch $label", host.settle {
            toggles(list).first { label(it) == label }.isChecked != before
        })
    }

    @Test
    fun `a switch whose save fails shows an error and crashes nothing`() {
        val undelivered = mutableListOf<Throwable>()
        // Errors RxJava cannot deliver go to this list instead of being thrown.
        RxJavaPlugins.setErrorHandler { undelivered += it }
        try {
            val aLeague = FootballEntity.Competition(684, "A-League", "A-League Men", "aleague", "#FF0000", 2024, "")
            val activity = host.show(NotificationDetailsScreen(FootballNotificationEntity(aLeague, "684")).newFragment())
            val list = activity.findViewById<RecyclerView>(R.id.recycler)!!
            assertTrue("no channel rows", host.settle { toggles(list).isNotEmpty() })
            val unsaved = object : NotificationRepository {
                // updateChannel throws at once, before any stream exists. Any call to the other
                // members throws NotImplementedError.
                override fun updateChannel(channel: NotificationChannelEntity, notificationItemId: String) = throw IOException("offline")
                override fun fetchChannels(notificationItemId: String) = TODO()
                override fun fetchNotifications(notificationItemId: String) = TODO()
                override fun observeNotifications(notificationItemIds: List<FootballEntity>) = TODO()
                override fun clearNotifications(articleEntities: List<FootballEntity>) = TODO()
            }
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.screen_container) as NotificationFragment
            // The presenter is swapped only after the rows are shown, and attached to the
            // fragment, so the tap below goes through the failing repository.
            fragment.presenter = ModuleGraph(activity.application, unsaved).get(NotificationPresenterImpl::class.java).apply { onAttach(fragment) }

            (toggles(list).first().parent as View).performClick()
            assertTrue("no error shown", host.settle { ShadowDialog.getLatestDialog()?.isShowing == true })
            assertEquals(emptyList<Throwable>(), undelivered)
        } finally {
            // The handler is cleared even when an assertion fails, so later tests are not
            // affected.
            RxJavaPlugins.setErrorHandler(null)
        }
    }
}
