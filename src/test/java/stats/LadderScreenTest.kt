package stats

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import au.com.norvilio.R
import ladder2.LadderScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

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

    private fun rows(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.ladder_team_name) != null }

    @Test
    fun `the ladder lists its rows in order and each filter mode shows its columns`() {
        val activity = host.show(LadderScreen().newFragment())
        val list = activity.findViewById<RecyclerView>(R.id.listItems)!!
        assertTrue("no ladder rows", host.settle { rows(list).size == 4 })

        assertEquals(listOf("Harbour City", "Coast Mariners", "Southern Victory", "Western Rovers"),
            rows(list).map { it.text(R.id.ladder_team_name) })
        assertEquals(listOf("1", "3"), rows(list).first().let { row ->
            listOf(row.text(R.id.ladder_played), row.text(R.id.ladder_points)) })
        assertEquals(View.GONE, rows(list).first().shown(R.id.ladder_won))

        activity.findViewById<View>(R.id.mode_advanced)!!.performClick()
        assertTrue(host.settle { rows(list).first().shown(R.id.ladder_won) == View.VISIBLE })
        assertEquals(View.GONE, rows(list).first().shown(R.id.ladder_result1))

        activity.findViewById<View>(R.id.mode_form)!!.performClick()
        assertTrue(host.settle { rows(list).first().shown(R.id.ladder_result1) == View.VISIBLE })
        assertEquals(View.GONE, rows(list).first().shown(R.id.ladder_points))

        activity.findViewById<View>(R.id.basic_value)!!.performClick()
        assertEquals("Points", ShadowToast.getTextOfLatestToast())
    }
}
