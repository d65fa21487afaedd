/*
 * Same offsets and divider drawing as LineupDecoration, except it keeps the inherited divider
 * color instead of the dark one.
 */
package lineup

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Item
import app.ui.extensions2.setMargins
import app.ui.extensions2.setPaddings
import app.nav.DimenRes
import app.recycler.SpacingDecoration

class LineupSpacingDecoration : SpacingDecoration() {

    override fun applyItemOffsets(outRect: View, parent: RecyclerView, position: Int,
                                  currentItem: Item<*>, nextItem: Item<*>?, spaceSizePx: Int, spanCount: Int) {
        val isPlayerHeader = currentItem is PlayerLineupItem
        // Padding is set on left, top and right only, leaving the bottom padding as the view
        // already had it.
        if (isPlayerHeader) {
            outRect.setPaddings(left = spaceSizePx, top = spaceSizePx, right = spaceSizePx)
        }
        // section_spacing is read as a float pixel size and truncated to Int before becoming the
        // top margin.
        if (currentItem is PlayerSubstitutionHeader || isPlayerHeader) {
            outRect.setMargins(top = outRect.resources.getDimension(DimenRes.section_spacing).toInt())
        }
    }

    override fun drawItem(c: Canvas, parent: RecyclerView, child: View, position: Int,
                          currentItem: Item<*>, nextItem: Item<*>?, dividerRect: RectF) {
        if (currentItem is PlayerSubstitutionHeader || currentItem is PlayerLineupItem)
            c.drawRect(dividerRect, paint)
    }
}
