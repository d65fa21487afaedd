package stats

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.data.ModuleGraph
import app.model2.FootballEntity
import app.notification.data.StandingsSource
import app.result2.ErrorHolder
import app.result2.Result
import app.stats.entity.TeamsStatsEntity
import app.stats.entity.TeamStatType
import app.teamstats.TeamStatsFragment
import au.com.norvilio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import io.reactivex.Observable
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import teamstats.TeamStatDetailFragment
import teamstats.TeamStatDetailKey
import teamstats.TeamStatPresenter
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class TeamStatsScreenTest {

    private val host = ScreenHost()
    private val league = FootballEntity.Competition(214, "ALM", "A-League Men", "aleague", "#FF0000", 9001, "")

    @Before
    fun start() = host.start()

    @After
    fun stop() = host.stop()

    /** Each shown row as (name text, secondary text, score text). */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
        listOf(R.id.primaryText, R.id.secondaryText, R.id.scoreText).map { row.findViewById<TextView>(it)!!.text.toString() }
    }

    @Test
    fun `the grid shows each stat's leading team and the ranking ranks every team`() {
        val grid = host.show(TeamStatsFragment.newInstance(league)).findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue("no stat cards", host.settle { grid.childCount >= 2 })
        // Harbour City leads goals with 2, from its 2-1 win; the card shows the stat name, the
        // value and the leading team.
        assertEquals(listOf("Goals", "2", "Harbour City"), rows(grid).first())

        val ranking = host.show(TeamStatDetailKey(214, TeamStatType.Goals, R.color.x).newFragment())
            .findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue("no ranking", host.settle { ranking.childCount == 4 })
        // Harbour City's 2 goals rank first, and the other three teams, one goal each, share
        // second, shown as 2=.
        assertEquals(listOf("1", "2=", "2=", "2="), rows(ranking).map { it[1] })
        assertEquals(listOf("Harbour City", "Coast Mariners", "Southern Victory", "Western Rovers"), rows(ranking).map { it[0] })
    }

    @Test
    fun `retry after a failed ranking loads the ranking`() {
        val standings = ModuleGraph(RuntimeEnvironment.getApplication()).get(StandingsSource::class.java)
        // Counts down on each call: the first call sees 1 and fails, and every later call sees 0
        // or less and goes to the real source.
        var failures = 1
        // Delegating with by keeps every other StandingsSource call on the real source; only the
        // table fetch is wrapped.
        val flaky = object : StandingsSource by standings {
            override fun fetchStandingsTable(leagueId: Long, table: Long): Observable<Result<TeamsStatsEntity>> =
                if (failures-- > 0) Observable.just(Result.Failure(ErrorHolder.IoError(IOException("offline"))))
                else standings.fetchStandingsTable(leagueId, table)
        }
        val presenter = ModuleGraph(RuntimeEnvironment.getApplication(), flaky).get(TeamStatPresenter::class.java)
        val activity = Robolectric.buildActivity(ScreenHostActivity::class.java).setup().visible().get()
        // Registered before the commit so the callback sees the fragment attach and swaps in the
        // flaky presenter before the fragment is created; false limits it to this manager's own
        // fragments, and the cast fails for any other fragment type.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) { (f as TeamStatDetailFragment).presenter = presenter }
        }, false)
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.screen_container, TeamStatDetailKey(214, TeamStatType.Goals, R.color.x).newFragment()).commitNow()
        // The failed first fetch is expected to show a dialog whose positive button retries, and
        // the second fetch succeeds.
        assertTrue("no error", host.settle { ShadowDialog.getLatestDialog()?.isShowing == true })

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val ranking = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue("no ranking", host.settle { ranking.childCount == 4 })
    }
}
