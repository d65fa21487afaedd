/*
 * Spacing decoration that sets off only the list's first item: position 0 gets a top margin of
 * itemSpacing and is the only item whose rectangle is painted.
 */
package app.ui.rows

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.SpacingDecoration
import app.ui.extensions2.setMargins
import com.xwray.groupie.Item

class FirstItemDecoration : SpacingDecoration() {

    override fun applyItemOffsets(
        view: View, parent: RecyclerView, position: Int, item: Item<*>, nextItem: Item<*>?,
        itemSpacing: Int, firstItemTop: Int
    ) {
        // Only position 0 gets a top margin of itemSpacing. Later items have no top margin.
        val top = if (position == 0) itemSpacing else 0
        // Compares before setting, so setMargins runs only when the margin actually changes; a
        // view without MarginLayoutParams gives null, which never equals top, so its margin is
        // always set.
        if ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin != top)
            view.setMargins(top = top)
    }

    override fun drawItem(
        canvas: Canvas, parent: RecyclerView, view: View, position: Int, item: Item<*>,
        nextItem: Item<*>?, rect: RectF
    ) {
        if (position == 0)
            canvas.drawRect(rect, paint)
    }
}
