/*
 * Draws a one-pixel divider in the gap reserved under each visible row.
 */
package statlist

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A one-pixel line under every row of a stat ranking. */
class DividerDecoration : RecyclerView.ItemDecoration() {

    /**
     * ARGB colour: black with alpha 0x1F, a faint translucent line.
     */
    private val paint = Paint().apply { color = 0x1F000000 }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Reserves the extra pixel below each child so onDraw paints in empty space, not over the
        // row.
        outRect.bottom = 1
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(), (parent.width - parent.paddingRight).toFloat(), child.bottom + 1f, paint)
        }
    }
}
