package stats

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.MatchContent
import au.com.norvilio.R
import ladder.LadderRowEntity
import ladder.PositionChange
import ladder.header.LadderRowItem
import ladder2.LadderPresenter.FilterMode
import ladder2.LadderScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A fixed screen size in which all four ladder rows are expected to be laid out at once, since the
 * list only creates child views for rows that fit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class LadderScreenTest {

    private val host = ScreenHost()

    @Before
    fun start() = host.start()

    @After
    fun stop() = host.stop()

    private fun View.text(id: Int) = findViewById<android.widget.TextView>(id)!!.text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id)!!.visibility

    /**
     * Keeps only children holding a team name view, so children without one are not counted as
     * rows.
     */
    private fun rows(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.ladder_team_name) != null }

    @Test
    fun `the ladder lists its rows in order and each filter mode shows its columns`() {
        val activity = host.show(LadderScreen().newFragment())
        val list = activity.findViewById<RecyclerView>(R.id.listItems)!!
        assertTrue("no ladder rows", host.settle { rows(list).size == 4 })

        assertEquals(listOf("Harbour City", "Coast Mariners", "Southern Victory", "Western Rovers"),
            rows(list).map { it.text(R.id.ladder_team_name) })
        // Harbour City: one match played, three points from its win.
        assertEquals(listOf("1", "3"), rows(list).first().let { row ->
            listOf(row.text(R.id.ladder_played), row.text(R.id.ladder_points)) })
        assertEquals(View.GONE, rows(list).first().shown(R.id.ladder_won))

        activity.findViewById<View>(R.id.mode_advanced)!!.performClick()
        assertTrue(host.settle { rows(list).first().shown(R.id.ladder_won) == View.VISIBLE })
        assertEquals(View.GONE, rows(list).first().shown(R.id.ladder_result1))

        activity.findViewById<View>(R.id.mode_form)!!.performClick()
        assertTrue(host.settle { rows(list).first().shown(R.id.ladder_result1) == View.VISIBLE })
        assertEquals(View.GONE, rows(list).first().shown(R.id.ladder_points))

        // Tapping the basic heading is expected to name its column in a toast.
        activity.findViewById<View>(R.id.basic_value)!!.performClick()
        assertEquals("Points", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `tapping a row's odds without betting details opens nothing`() {
        val activity = Robolectric.buildActivity(ScreenHostActivity::class.java).setup().get()
        val entity = LadderRowEntity(1, null, 1, 1, 0, 0, 3, 2, 1, 1, emptyList(), PositionChange.SAME, MatchContent.Ladder("2.50"))
        // Bound in FORM mode, with the odds from MatchContent.Ladder("2.50") and null for the
        // other optional arguments.
        val item = LadderRowItem(entity, FilterMode.FORM, null, null, true, null, null)
        val row = LayoutInflater.from(activity).inflate(item.layout, FrameLayout(activity), false)
        // Binding through Groupie's createViewHolder and bind skips the adapter; the activity only
        // supplies a themed context and records any activity started from it.
        item.bind(item.createViewHolder(row), 0)

        val odds = row.findViewById<View>(R.id.ladder_odds_value)!!
        assertEquals(View.VISIBLE, odds.visibility)
        odds.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
