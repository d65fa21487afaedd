/*
 * Gives the stat switch row a top margin of the section spacing and draws the divider rectangle
 * with the inherited paint for that row only; other rows get neither from this decoration.
 */
package app.stats

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Item
import app.ui.extensions2.setMargins
import app.nav.DimenRes
import app.recycler.SpacingDecoration

class StatSwitchDecoration : SpacingDecoration() {

    override fun applyItemOffsets(
            outRect: View, parent: RecyclerView, position: Int, currentItem: Item<*>, nextItem: Item<*>?, spaceSizePx: Int, spanCount: Int
    ) {
        // getDimension returns a float pixel size, truncated here to Int; it is read for every
        // item though only the switch row uses it.
        val topMargin = outRect.resources.getDimension(DimenRes.sectionSpacing).toInt()
        if (currentItem is StatSwitchItem) {
            outRect.setMargins(top = topMargin)
        }
    }

    override fun drawItem(c: Canvas, parent: RecyclerView, child: View, position: Int,
                          currentItem: Item<*>, nextItem: Item<*>?, dividerRect: RectF) {
        if (currentItem is StatSwitchItem)
            c.drawRect(dividerRect, paint)
    }

}
