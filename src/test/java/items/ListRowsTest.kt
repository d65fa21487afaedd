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
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ListRowsTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun show(section: Section) = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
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
        val taps = mutableListOf<String>()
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
}
