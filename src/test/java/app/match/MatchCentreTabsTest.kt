/*
 * Each test first gets the match from the real MatchCentreMasterPresenterImpl, which reports it to
 * a throwaway view. It then shows one tab fragment in ScreenHost and waits for the rows it needs.
 * shows() compares the texts of each bound row in the first RecyclerView found. rowsOf compares
 * the adapter's Groupie items, so rows that are not laid out count too. The player stats header
 * test needs no match and reads the toast its label shows.
 */
package app.match

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import app.commentary.CommentaryFragment
import app.data.ModuleGraph
import app.lineups.LineupsFragment
import app.match.events.MatchStatsFragment2
import app.match.pager.MatchCentreMasterPresenterImpl
import app.match.pager.MatchCentreMasterView
import app.match.timeline.MatchFragment
import app.model2.FootballEntity
import app.resources.ResourceIdsPrimary
import app.result2.ErrorHolder
import au.com.norvilio.matchcentre.children.stats.item.PlayerStatsHeaderItem
import au.com.norvilio.radio.RadioDataItem
import football.notifications.NotificationSettingsView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stats.ScreenHost
import stats.ScreenHostActivity
import stats.texts
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.match.summary.TextItem
import app.article.ArticleHeroItem
import items.CarouselItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/** Each match centre tab, started on its own for A-League Men's first match (2141, over at 2-1), shows its part of the match. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MatchCentreTabsTest {

    private val host = ScreenHost()

    @Before
    fun start() = host.start()

    @After
    fun stop() = host.stop()

    /** The match as the match centre loads it. */
    private fun match(): Fixture {
        // Appended by the presenter and read inside settle's condition.
        val shown = java.util.concurrent.CopyOnWriteArrayList<Fixture>()
        val screen = object : MatchCentreMasterView {
            override fun showMatch(match: Fixture) { shown += match }
            override fun showError(error: ErrorHolder) = Unit
            override fun showRadioOptions(radioDataItems: List<RadioDataItem>) = Unit
            override fun navigate2(action: NavAction) = Unit
            override fun showContent() = Unit
            override fun restoreState(state: Parcelable) = Unit
        }
        val push = object : NotificationSettingsView {
            override fun showChannelSettings(channelSettings: Map<String, Set<String>>) {}
            override fun setNotificationsEnabled(enabled: Boolean) {}
            override fun resolveNotificationItemId(football: FootballEntity) = football.id.toString()
        }
        val presenter = ModuleGraph(RuntimeEnvironment.getApplication(), push).get(MatchCentreMasterPresenterImpl::class.java)
        // Attach, then set the match id, then load: the id must be set before load asks for the
        // match.
        presenter.onAttach(screen)
        presenter.setMatchId(2141)
        presenter.load()
        assertTrue(host.settle { shown.isNotEmpty() })
        // Detached once the first match arrives, so no later update reaches the throwaway view.
        presenter.onDetach()
        return shown.first()
    }

    /** Shows the tab and waits for its list to show [wanted]; gives the texts of each row. */
    private fun shows(fragment: Fragment, vararg wanted: String): List<List<String>> {
        host.show(fragment)
        var rows = emptyList<List<String>>()
        // The list is read again on each check, so rows holds the last rows seen even when the
        // wait gives up.
        host.settle {
            val list = lists(fragment.requireView()).first()
            rows = (0 until list.childCount).map { texts(list.getChildAt(it)) }
            wanted.all { w -> rows.any { w in it } }
        }
        assertTrue("$rows", wanted.all { w -> rows.any { w in it } })
        return rows
    }

    /**
     * Every RecyclerView under the view, depth-first in child order; callers use the first.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }



    @Test
    fun lineupsListTheSelectedTeamAndTheOtherTabListsTheOther() {
        val fixture = match()
        val fragment = LineupsFragment.newInstance(fixture)
        // Home players carry the " Hcy" suffix and away players " Wro"; each side must show only
        // its own.
        val home = shows(fragment, "Player1 Hcy", "Player5 Hcy").flatten()
        assertTrue("$home", home.none { it.endsWith(" Wro") })

        // The team picker is a RadioButton labelled with the away team's name.
        tab(fragment.requireView(), fixture.awayTeam!!.name!!).performClick()
        val away = shows(fragment, "Player1 Wro", "Player5 Wro").flatten()
        assertTrue("$away", away.none { it.endsWith(" Hcy") })
    }

    /**
     * Depth-first search for that button. A branch with no match throws, runCatching turns that
     * into null, and firstNotNullOf throws again if no child matched.
     */
    private fun tab(view: View, name: String): View = when {
        view is android.widget.RadioButton && view.text == name -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { tab(view.getChildAt(it), name) }.getOrNull() }
        else -> throw NoSuchElementException(name)
    }

    @Test
    fun teamStatsShowTheMatchsOwnFigures() {
        val rows = shows(MatchStatsFragment2.newInstance(match()), "Goals")
        // One row must read home goals, away goals, then the label, as for the 2-1 result.
        assertTrue("$rows", listOf("2", "1", "Goals") in rows)
    }

    @Test
    fun playerStatsHeaderLabelsShowTheirOwnHintWhenTapped() {
        // The activity only supplies a context for the header view.
        val activity = Robolectric.buildActivity(ScreenHostActivity::class.java).setup().get()
        val header = PlayerStatsHeaderItem(activity)
        header.findViewById<View>(ResourceIdsPrimary.statLabel15)!!.performClick()
        // Tapping that label must show its hint as a toast.
        assertEquals("Crosses", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun commentaryShowsTheManualCommentary() {
        shows(CommentaryFragment.newInstance(match()), "What a contest this is.")
    }


    /** Shows the tab and waits until its list's rows satisfy [done]. */
    private fun rowsOf(fragment: Fragment, done: (List<Item<*>>) -> Boolean): List<Item<*>> {
        host.show(fragment)
        var items = emptyList<Item<*>>()
        host.settle {
            val adapter = lists(fragment.requireView()).first().adapter as GroupAdapter<*>
            items = (0 until adapter.itemCount).map { adapter.getItem(it) }
            done(items)
        }
        // Checked once more so a timeout fails with the last items seen.
        assertTrue("$items", done(items))
        return items
    }




    @Test
    fun summaryShowsTheCompetitionAndTheVenue() {
        val fixture = match()
        // A TextItem whose title is the competition's short name and whose subtitle is the venue's
        // name.
        rowsOf(MatchFragment.newInstance(fixture)) { items ->
            items.any { it is TextItem && it.title == fixture.competition!!.shortName && it.subtitle == fixture.venue!!.name }
        }
    }

    @Test
    fun matchTabShowsTheReportAndTheRelatedNewsAndVideos() {
        // The report is an ArticleHeroItem; the related news and videos must be a carousel whose
        // placeholder group already holds items.
        rowsOf(MatchFragment.newInstance(match())) { items ->
            items.any { it is ArticleHeroItem } && items.any { it is CarouselItem && it.placeholderGroup.itemCount > 0 }
        }
    }
}
