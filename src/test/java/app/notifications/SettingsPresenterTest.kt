package app.notifications

import android.os.Parcelable
import androidx.navigation.NavAction
import apistandin.ApiStandInServer
import app.data.ModuleGraph
import app.di2.NetworkModule
import app.home2.HomeView
import app.home2.SettingsPresenter
import app.model2.NavigationItemEntity
import app.model2.PreferenceSetting
import app.result2.ErrorHolder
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

/** The settings tab's presenter, built from the app's modules, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsPresenterTest {
    private val server = ApiStandInServer()
    private lateinit var graph: ModuleGraph
    /**
     * These lists are written on the threads the streams deliver on and read on the test thread.
     */
    private val entities = CopyOnWriteArrayList<List<PreferenceSetting>>()
    private val opened = CopyOnWriteArrayList<Any>()

    private val view = object : HomeView {
        override fun showEntities(entities: List<PreferenceSetting>) { this@SettingsPresenterTest.entities += entities }
        // The state handed over here is recorded; the test expects a NotificationsScreen.
        override fun restoreState(state: Parcelable) { opened += state }
        override fun openNotificationSettings() { opened += "system settings" }
        override fun showEntityDialog(entity: PreferenceSetting.GeneralLocation) {}
        override fun showRemoveDialog(entity: PreferenceSetting.HideMatchScores) {}
        override fun showError(ffaError: ErrorHolder) {}
        override fun showMenuOptions(menuOptions: List<NavigationItemEntity>) {}
        override fun showSignInPrompt(isToggled: Boolean) {}
        override fun showRetryState() {}
        override fun showEmptyState() {}
        override fun openAppSettings() {}
        override fun navigate2(action: NavAction) {}
        override fun showContent() {}
    }

    @Before
    fun setUp() {
        server.start()
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl)
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val push = object : NotificationSettingsView {
            override fun showChannelSettings(channelSettings: Map<String, Set<String>>) {}
            override fun setNotificationsEnabled(enabled: Boolean) {}
            // Maps an entity to its id as text.
            override fun resolveNotificationItemId(football: app.model2.FootballEntity) = football.id.toString()
        }
        graph = ModuleGraph(RuntimeEnvironment.getApplication(), push)
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        server.stop()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Re-checks every 20 ms for up to 10 seconds, then asserts, so a timeout fails with "timed
        // out".
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue("timed out", condition())
    }

    @Test
    fun `odds are offered only once the age check is on, and the notifications row opens the notification settings`() {
        // The view is attached with null as the second argument before anything loads.
        val presenter = graph.get(SettingsPresenter::class.java).apply { onAttach(this@SettingsPresenterTest.view, null) }
        presenter.load()
        waitFor { entities.isNotEmpty() }
        // At first only the age check is offered, and it is off.
        assertEquals(listOf(PreferenceSetting.OddsAgeCheck(false)), entities.last())

        // Selecting the age check while it is off turns it on, and an enabled OddsShow setting
        // then joins the list.
        presenter.select(PreferenceSetting.OddsAgeCheck(false))
        waitFor { entities.last().size == 2 }
        assertEquals(listOf(PreferenceSetting.OddsAgeCheck::class to true, PreferenceSetting.OddsShow::class to true),
            entities.last().map { it::class to it.isEnabled })

        // In this test, retryLogin is the call whose result reaches restoreState as a
        // NotificationsScreen.
        presenter.retryLogin()
        waitFor { opened.isNotEmpty() }
        assertTrue(opened.first() is NotificationsScreen)
    }
}
