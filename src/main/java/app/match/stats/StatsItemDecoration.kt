/*
 * Spacing decoration for the stats list. It pushes only the first row down by the given offset and
 * paints the base class's paint over that row's area alone. Every other row gets a zero top margin
 * and no painting.
 */
package app.match.stats

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Item
import app.recycler.SpacingDecoration
import app.ui.extensions2.setMargins

class StatsItemDecoration: SpacingDecoration(){

    override fun applyItemOffsets(
        view: View,
        parent: RecyclerView,
        position: Int,
        item: Item<*>,
        nextItem: Item<*>?,
        offset: Int,
        spacing: Int
    ) {
        // Only the first row gets a top margin of offset; other rows get no top margin.
        if(position == 0) {
            view.setMargins(top = offset)
        } else {
            // Zero is set explicitly because a recycled view may still carry the first row's
            // margin.
            view.setMargins(top = 0)
        }
    }

    override fun drawItem(
        canvas: Canvas,
        parent: RecyclerView,
        view: View,
        position: Int,
        item: Item<*>,
        nextItem: Item<*>?,
        rect: RectF
    ) {
        if(position == 0) {
            canvas.drawRect(rect, paint)
        }
    }
}
