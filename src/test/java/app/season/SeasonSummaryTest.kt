/*
 * Opens the season summary for a saved favourite inside ScreenHost and checks its header, its tabs
 * and the fragment each tab puts in the tab container. Content loads asynchronously, so each check
 * on loaded content first waits through host.settle, which reports whether its condition came
 * true.
 */
package app.season

import android.view.View
import android.widget.TextView
import app.favourites.presenter.MatchDetailFragment
import app.favourites2.SavedFavourites
import app.teamstats.TeamStatsFragment
import au.com.norvilio.R
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stats.ScreenHost
import stats.texts

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SeasonSummaryTest {

    private val host = ScreenHost()

    /**
     * Each test starts and stops its own host.
     */
    @Before
    fun start() = host.start()

    @After
    fun stop() = host.stop()

    @Test
    fun `the season summary shows the favourite's season and its two tabs`() {
        SavedFavourites(host).save("A-League Men")
        val fragment = SeasonScreen(214, 0).newFragment() as SeasonFragment
        val activity = host.show(fragment)
        val name = activity.findViewById<TextView>(R.id.seasonName)!!
        // The name stays empty until the season loads, so it is read only after settle sees text.
        assertTrue("no season", host.settle { name.text.isNotEmpty() })

        // The season is named after the current year.
        assertEquals("Season ${DateTime.now().year}", name.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tabsContainer)!!.visibility)
        assertTrue(activity.findViewById<View>(R.id.firstTab)!!.isSelected)
        // Looked up on each call, since switching tabs replaces the fragment in the container.
        val tab = { fragment.childFragmentManager.findFragmentById(R.id.tabContainer) }
        assertTrue("no player stats", host.settle { (tab() as? MatchDetailFragment)?.view?.let { texts(it).contains("Goals") } == true })
        // The first three texts are the stat heading, the leading player and that player's count.
        assertEquals(listOf("Goals", "Player5 Hcy", "2"), texts(tab()!!.requireView()).take(3))
        assertEquals("My favourites", texts(activity.findViewById<View>(R.id.statsContainer)!!).first())

        activity.findViewById<View>(R.id.secondTab)!!.performClick()
        // Clicking the second tab swaps the container's fragment for team stats.
        assertTrue(host.settle { tab() is TeamStatsFragment })
    }
}
