/*
 * Checks where spacing decorations put their gaps, by laying a RecyclerView out at 900 by 1600
 * pixels and reading the margins each child ends up with. Three decorations are covered:
 * BackgroundDecoration on a plain list, SpacingDecoration through applyGridOffsets on a
 * three-column grid, and SectionSpacingDecoration on a settings list, where the group an item sits
 * in picks its gap. Expected values are built from the app's dimension resources, so the checks
 * follow those dimensions.
 */
package app.recycler

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu.items.HeaderSectionItem
import app.menu.items.MoreMenuLinkItem
import app.menu.items.SectionSpacingDecoration
import app.menu.items.SettingsFooter
import app.menu.items.SingleSectionItem
import app.model2.NavigationItemEntity
import app.model2.NavigationType
import app.model2.PreferenceSetting
import app.nav.DimenRes
import app.recyclerview.decoration.BackgroundDecoration
import au.com.norvilio.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import items.SpacerItem
import items.ToggleSettingItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpacingDecorationTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The base gap in whole pixels; the grid expectations divide it with integer division.
     */
    private val spacing = context.resources.getDimension(DimenRes.itemSpacing).toInt()

    /**
     * Always takes one column, so four cells fill a three-column row and start a second.
     */
    private class Cell : Item<GroupieViewHolder>() {
        override fun getLayout() = R.layout.item_spacer
        override fun bind(viewHolder: GroupieViewHolder, position: Int) = Unit
        override fun getSpanSize(spanCount: Int, position: Int) = 1
    }

    /** Lays the list out in a grid's margins, as a decoration of the app would. */
    private class GridDecoration : SpacingDecoration() {
        /**
         * Ignores the neighbouring items and the bottom spacing and hands each position to
         * applyGridOffsets.
         */
        override fun applyItemOffsets(view: View, parent: RecyclerView, position: Int, item: Item<*>,
                                      previousItem: Item<*>?, spacing: Int, bottomSpacing: Int) =
            view.applyGridOffsets(parent, spacing)
    }

    /**
     * Measuring with exact specs and laying out makes the RecyclerView create its children and run
     * the decoration before any margin is read.
     */
    private fun laidOut(adapter: GroupAdapter<GroupieViewHolder>, layoutManager: RecyclerView.LayoutManager,
                        decoration: RecyclerView.ItemDecoration) = RecyclerView(context).apply {
        this.layoutManager = layoutManager
        this.adapter = adapter
        addItemDecoration(decoration)
        measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 900, 1600)
    }

    /**
     * Gives left, top, right, bottom of a child's margin params, the order every expectation below
     * uses.
     */
    private fun RecyclerView.margins(index: Int) = (getChildAt(index).layoutParams as ViewGroup.MarginLayoutParams)
        .let { listOf(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }

    @Test
    fun `background decoration gives only the first item a leading margin`() {
        val adapter = GroupAdapter<GroupieViewHolder>().apply { addAll(listOf(SpacerItem(), SpacerItem(), SpacerItem())) }
        val list = laidOut(adapter, LinearLayoutManager(context), BackgroundDecoration())

        // The first item has spacing left, right and below and none above; the second loses the
        // left one.
        assertEquals(listOf(spacing, 0, spacing, spacing), list.margins(0))
        assertEquals(listOf(0, 0, spacing, spacing), list.margins(1))
    }

    @Test
    fun `grid offsets share the spacing across columns and close the group's last row`() {
        val adapter = GroupAdapter<GroupieViewHolder>().apply {
            spanCount = 3
            add(Section().apply { addAll(List(4) { Cell() }) })
        }
        val grid = GridLayoutManager(context, 3).apply { spanSizeLookup = adapter.spanSizeLookup }
        val list = laidOut(adapter, grid, GridDecoration())

        // Every gap comes out as one spacing: column 0 gets spacing left and spacing/3 right,
        // column 1 two-thirds on each side, column 2 the mirror, so the two sides meeting between
        // columns add to spacing; with 24 px that is 24/8, 16/16, 8/24. Rows get half a spacing
        // above and below, except the group's last row, whose bottom is a full spacing.
        val half = spacing / 2
        assertEquals(listOf(spacing, half, spacing / 3, half), list.margins(0))
        assertEquals(listOf(spacing * 2 / 3, half, spacing * 2 / 3, half), list.margins(1))
        assertEquals(listOf(spacing / 3, half, spacing, half), list.margins(2))
        assertEquals(listOf(spacing, half, spacing / 3, spacing), list.margins(3))
    }

    private fun dimen(id: Int) = context.resources.getDimension(id).toInt()

    private fun link(title: String) = MoreMenuLinkItem(NavigationItemEntity(NavigationType.NavigationTypeFirst, title))

    @Test
    fun `settings spacing sets links apart by group, toggles by single-section group, and closes footers`() {
        val headerGap = dimen(DimenRes.sectionHeaderSpacing)
        val sectionGap = dimen(DimenRes.sectionSpacing)
        val adapter = GroupAdapter<GroupieViewHolder>().apply {
            add(HeaderSectionItem().apply { add(link("a")) })
            add(Section().apply { addAll(listOf(link("b"), link("c"))) })
            add(SingleSectionItem().apply { add(ToggleSettingItem(R.drawable.onboarding_background, PreferenceSetting.OddsShow(), null)) })
            add(Section().apply { add(ToggleSettingItem(R.drawable.onboarding_background, PreferenceSetting.OddsAgeCheck(), null)) })
            add(SettingsFooter(R.string.app_name))
        }
        val list = laidOut(adapter, LinearLayoutManager(context), SectionSpacingDecoration())
        // Picks the top and bottom out of the left, top, right, bottom list.
        fun topBottom(i: Int) = list.margins(i).let { listOf(it[1], it[3]) }

        // A link in a header group: section spacing inside and above, over the first item's margin.
        assertEquals(sectionGap, list.getChildAt(0).paddingTop)
        assertEquals(sectionGap, topBottom(0)[0])
        // Links elsewhere: only their group's first gets the header gap; all get section spacing below.
        assertEquals(spacing, list.getChildAt(1).paddingTop)
        assertEquals(listOf(headerGap, sectionGap), topBottom(1))
        assertEquals(listOf(0, sectionGap), topBottom(2))
        // Toggles: section spacing in a single-section group, the header gap elsewhere.
        assertEquals(sectionGap, topBottom(3)[0])
        assertEquals(headerGap, topBottom(4)[0])
        // The footer at position 5 gets the footer spacing below it and no background.
        assertEquals(dimen(DimenRes.sectionFooterSpacing), topBottom(5)[1])
        assertEquals(null, list.getChildAt(5).background)
    }
}
