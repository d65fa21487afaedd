/*
 * Decoration that spaces and paints only RowItem rows, with black as its divider color; any other
 * Groupie item gets no margin and no drawing.
 */
package app.ui.rows

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.nav.ColorRes2
import app.nav.DimenRes
import app.recycler.SpacingDecoration
import app.ui.extensions2.setMargins
import com.xwray.groupie.Item

class RowItemDecoration : SpacingDecoration() {

    override val dividerColor = ColorRes2.black

    override fun applyItemOffsets(
        view: View, parent: RecyclerView, position: Int, item: Item<*>, nextItem: Item<*>?,
        itemSpacing: Int, firstItemTop: Int
    ) {
        if (item is RowItem)
            // Reads the rowSpacing dimension in pixels on every offset pass and truncates it to
            // Int; unlike FirstItemDecoration, it does not compare with the current margin first.
            view.setMargins(top = view.resources.getDimension(DimenRes.rowSpacing).toInt())
    }

    override fun drawItem(
        canvas: Canvas, parent: RecyclerView, view: View, position: Int, item: Item<*>,
        nextItem: Item<*>?, rect: RectF
    ) {
        if (item is RowItem)
            canvas.drawRect(rect, paint)
    }

}
