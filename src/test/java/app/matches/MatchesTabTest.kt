package app.matches

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import apistandin.ApiStandInServer
import app.core.navigation.MvpActivity
import app.core.navigation.NavigableView
import app.core.navigation.Presenter
import app.di2.NetworkModule
import app.match.pager.MatchCentreMasterFragment
import app.matches2.FixtureListArgs
import au.com.norvilio.R
import com.zhuinden.simplestack.History
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A back-stack activity that starts on the matches tab's key, as the main screen's matches tab does. */
class MatchesTabHostActivity : MvpActivity<NavigableView, Presenter<NavigableView>>(), GeneratedComponentManagerHolder {

    /**
     * Created on first use, so there is one component manager per activity instance, and both
     * overrides below hand out the same one.
     */
    private val components by lazy { ActivityComponentManager(this) }

    override fun componentManager() = components

    override fun generatedComponent(): Any = components.generatedComponent()

    /**
     * The history starts with a single FixtureListArgs key, so the first screen shown is the
     * fixture list.
     */
    override fun createState(): History<*> = History.of(FixtureListArgs())

    /** The main screen's presenter is not part of this host. */
    override fun attachPresenter() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place before any view is inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // The container carries screen_container, the id the test looks under for rows and for the
        // match centre fragment.
        setContentView(FrameLayout(this).apply { id = R.id.screen_container })
    }
}

/** The matches tab, started under its key against the API stand-in: the round's fixtures are listed and a tap opens the match centre. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MatchesTabTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own server.
     */
    private val api = ApiStandInServer()

    @Before
    fun start() {
        api.start()
        // Set only after start, so the value read is this running server's address.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, api.baseUrl)
    }

    @After
    fun stop() {
        api.stop()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }

    /**
     * Each pass idles the main looper, then checks the condition, then sleeps 20 ms so background
     * threads can progress. It gives up after 15 seconds and returns false instead of throwing, so
     * the caller's assertTrue reports its own message.
     */
    private fun settle(done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The fixture rows on screen: list children that hold a match pill. */
    private fun rows(view: View): List<View> = when (view) {
        is RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }.filter { it.findViewById<View>(R.id.matchPill) != null }
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTabListsTheRoundsFixturesAndATapOpensTheMatchCentre() {
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so the list lays out and gets child views.
        val activity = Robolectric.buildActivity(MatchesTabHostActivity::class.java).setup().visible().get()
        val content = activity.findViewById<View>(R.id.screen_container)!!
        assertTrue("no fixtures shown", settle { rows(content).isNotEmpty() })

        // Rows are looked up again here, because the list may have rebound its children since
        // settle last looked.
        rows(content).first().performClick()
        // The match centre counts as open only once its fragment is the one in the screen
        // container.
        assertTrue("the match centre did not open", settle {
            activity.supportFragmentManager.findFragmentById(R.id.screen_container) is MatchCentreMasterFragment
        })
    }
}
