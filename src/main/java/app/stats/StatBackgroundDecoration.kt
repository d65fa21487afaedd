/*
 * Spacing decoration that gives each item margins and paints the light color behind the list.
 */
package app.stats

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Item
import app.ui.extensions2.setMargins
import app.nav.ColorRes2
import app.recycler.SpacingDecoration

open class StatBackgroundDecoration : SpacingDecoration() {

    override fun applyItemOffsets(
            outRect: View, parent: RecyclerView, position: Int, currentItem: Item<*>, nextItem: Item<*>?, spaceSizePx: Int, spanCount: Int
    ) {
        // Only position 0 gets spaceSizePx as its first margin, so with spaceSizePx = 8 the first
        // item gets 8, 8, 8, 8 and every later one 0, 8, 8, 8.
        outRect.setMargins(if (position == 0) spaceSizePx else 0, spaceSizePx, spaceSizePx, spaceSizePx)
        // Show background behind items
        parent.background = ContextCompat.getDrawable(outRect.context, ColorRes2.light)
    }
}
