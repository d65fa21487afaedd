package stats

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.FootballEntity
import app.stats.entity.TeamStatType
import app.teamstats.TeamStatsFragment
import au.com.norvilio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import teamstats.TeamStatDetailKey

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
        assertEquals(listOf("Goals", "2", "Harbour City"), rows(grid).first())

        val ranking = host.show(TeamStatDetailKey(214, TeamStatType.Goals, R.color.x).newFragment())
            .findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue("no ranking", host.settle { ranking.childCount == 4 })
        assertEquals(listOf("1", "2=", "2=", "2="), rows(ranking).map { it[1] })
        assertEquals(listOf("Harbour City", "Coast Mariners", "Southern Victory", "Western Rovers"), rows(ranking).map { it[0] })
    }
}
