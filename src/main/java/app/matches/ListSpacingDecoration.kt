/*
 * Sets margins for match rows in a RecyclerView. Side margins equal the spacing, the top margin
 * doubles for the first item, and the bottom margin comes from a dimension chosen by whether the
 * row is last.
 */
package app.matches

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import design.R
import app.recycler.SpacingDecoration
import app.ui.extensions2.setMargins
import com.xwray.groupie.Item

class ListSpacingDecoration : SpacingDecoration() {
    override fun applyItemOffsets(
        view: View,
        parent: RecyclerView,
        position: Int,
        item: Item<*>,
        nextItem: Item<*>?,
        spacing: Int,
        orientation: Int
    ) {
        // adapter!! needs an attached adapter. Example: spacing 8 gives the first match row a top
        // margin of 16 and other rows 8; non-match items get no margins.
        val isLastPosition = position == parent.adapter!!.itemCount - 1
        val lastItemSpacing =
            view.resources.getDimensionPixelSize(if (isLastPosition) R.dimen.last_item_bottom_spacing else R.dimen.item_bottom_spacing)
        when (item) {
            is BaseMatchItem -> {
                val firstItemSpacingTop =
                    if (view.isFirstItem(parent)) (spacing * 2) else spacing
                view.setMargins(spacing, firstItemSpacingTop, spacing, lastItemSpacing)
            }
        }
    }
}
