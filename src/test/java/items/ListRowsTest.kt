/*
 * Lays out list rows in an off-screen RecyclerView under Robolectric and checks their text,
 * visibility, colours and click wiring. Each test builds a Groupie Section, the show helper
 * measures and lays it out, and the assertions read child views by adapter position, either
 * directly or through the rows' view bindings. One test instead builds a TwoToneTextView from a
 * hand-made attribute set and reads the spans in its text.
 */
package items

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.match.model.PlayerPosition
import app.menu.items.DualActionItem
import app.resources.R_string
import app.ui.binding.TextActionBinding
import app.ui.binding.TwoToneButtonsBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.model2.CommentaryDetailEntity
import app.model2.CommentaryType
import app.nav.ColorRes2
import app.ui.binding.TextPairBinding3
import app.ui.rows.CommentRowItem
import app.ui.rows.GoalRowItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import au.com.norvilio.core.view.TwoToneTextView

@RunWith(RobolectricTestRunner::class)
class ListRowsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * An exact 900 by 2400 pixel measure and layout make the layout manager create child views
     * without any window, so rows that do not fit in that height may get no child view and
     * getChildAt would then return null.
     */
    private fun show(section: Section) = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        // The section is the adapter's only group, so its header, when one is set, is child 0 and
        // the section's items follow it in order.
        adapter = GroupAdapter<GroupieViewHolder>().apply { add(section) }
        measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        layout(0, 0, 900, 2400)
    }

    @Test
    fun `a section shows its header and each squad position by name`() {
        val header = TextActionItem(R_string.goals)
        val list = show(Section().apply {
            setHeader(header)
            // GoalKeeper is given "gk" yet is expected to read "Goalkeeper", while Unknown is
            // expected to show the text it carries.
            addAll(listOf(SquadHeaderItem(PlayerPosition.GoalKeeper("gk")), SquadHeaderItem(PlayerPosition.Unknown("Coach"))))
        })

        val headerRow = TextActionBinding.bind(list.getChildAt(0))
        assertEquals("Goals", headerRow.text.text.toString())
        // Without an action the header's button is gone.
        assertEquals(View.GONE, headerRow.button.visibility)
        assertEquals("Goalkeeper", (list.getChildAt(1) as TextView).text.toString())
        assertEquals("Coach", (list.getChildAt(2) as TextView).text.toString())
    }

    @Test
    fun `header button and the two buttons of a dual row run their own actions`() {
        // Each click appends its label, so comparing the whole list checks that every action ran
        // exactly once, and in the order of the clicks.
        val taps = mutableListOf<String>()
        // The second string resource is expected as the label of the header's button.
        val header = TextActionItem(R_string.goals, R_string.assists).apply { setClickAction { taps += "header" } }
        val dual = DualActionItem().apply {
            setPrimaryClick { taps += "primary" }
            setSecondaryClick { taps += "secondary" }
        }
        val list = show(Section().apply { setHeader(header); add(dual) })

        val headerRow = TextActionBinding.bind(list.getChildAt(0))
        assertEquals("Assists", headerRow.button.text.toString())
        headerRow.button.performClick()
        val buttons = TwoToneButtonsBinding.bind(list.getChildAt(1))
        buttons.primaryButton.performClick()
        buttons.secondaryButton.performClick()
        assertEquals(listOf("header", "primary", "secondary"), taps)
    }

    @Test
    fun `a two-tone text colours its second text after the line break its first text gets`() {
        // secondText is given in lower case, yet the expected span covers "Socceroos" as the text
        // itself spells it.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Go Socceroos")
            .addAttribute(au.com.norvilio.R.attr.firstText, "Go").addAttribute(au.com.norvilio.R.attr.secondText, "socceroos").build()
        val text = TwoToneTextView(context, attrs).text as Spanned
        val second = text.getSpans(0, text.length, ForegroundColorSpan::class.java).last()
        // The break goes in right after the first part and the space that followed it stays,
        // giving "Go\n Socceroos".
        assertEquals("Go\n Socceroos", text.toString())
        assertEquals("Socceroos", text.subSequence(text.getSpanStart(second), text.getSpanEnd(second)).toString())
    }

    @Test
    fun `commentary rows show time and comment, stripe odd rows and mark goals`() {
        // All entries are of goal type and differ only in time and comment, so the rows differ by
        // item class and by whether a time is set.
        fun entry(time: String, comment: String) = CommentaryDetailEntity(1, comment, 0, 1, time, CommentaryType.CommentaryTypeGoal)
        val list = show(Section().apply {
            addAll(listOf(CommentRowItem(entry("12'", "Kick off"), false), CommentRowItem(entry("", "Delay"), false),
                GoalRowItem(entry("30'", "Goal!"), false)))
        })
        fun row(i: Int) = TextPairBinding3.bind(list.getChildAt(i))
        fun background(i: Int) = (list.getChildAt(i).background as ColorDrawable).color
        fun color(res: Int) = ContextCompat.getColor(context, res)

        assertEquals("12'", row(0).primary.text.toString())
        assertEquals("Kick off", row(0).secondary.text.toString())
        // Without a time the time label and the icon are hidden; the second row is striped.
        assertEquals(View.GONE, row(1).primary.visibility)
        assertEquals(View.GONE, row(1).icon.visibility)
        // Index 0 is white, odd index 1 gets the stripe, and the goal row at even index 2 gets the
        // goal colour.
        assertEquals(color(ColorRes2.white), background(0))
        assertEquals(color(ColorRes2.oddRowBackground), background(1))
        assertEquals(color(ColorRes2.goalRowBackground), background(2))
        assertEquals(View.VISIBLE, row(2).icon.visibility)
        // Despite the entry's goal type, the CommentRowItem is expected to set no icon drawable.
        assertEquals(null, row(0).icon.drawable)
        assertEquals(color(ColorRes2.white), row(2).secondary.currentTextColor)
    }
}
