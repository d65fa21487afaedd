/*
 * Spacing decoration for lineup lists using the dark divider color: player rows get padding on
 * three sides plus a section-spacing top margin, substitution headers get only the top margin, and
 * both draw the divider rectangle with the inherited paint.
 */
package lineup

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Item
import app.ui.extensions2.setMargins
import app.ui.extensions2.setPaddings
import app.nav.ColorRes2
import app.nav.DimenRes
import app.recycler.SpacingDecoration

class LineupDecoration : SpacingDecoration() {
    override val dividerColor = ColorRes2.dark

    override fun applyItemOffsets(outRect: View, parent: RecyclerView, position: Int,
                                  currentItem: Item<*>, nextItem: Item<*>?, spaceSizePx: Int, spanCount: Int) {
        // isPlayerHeader is true for every PlayerLineupItem row, so each player row, not just a
        // first one, gets the padding and top margin.
        val isPlayerHeader = currentItem is PlayerLineupItem
        if (isPlayerHeader) {
            outRect.setPaddings(left = spaceSizePx, top = spaceSizePx, right = spaceSizePx)
        }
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
