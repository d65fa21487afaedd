/*
 * Gives match-restriction items a top margin of one spacing and fills their bounds with the
 * inherited paint; every other item keeps its layout and is not drawn over.
 */
package app.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.setMargins
import items.MatchRestrictionItem
import app.recycler.SpacingDecoration
import com.xwray.groupie.Item

class MarginDecoration : SpacingDecoration() {

    override fun applyItemOffsets(
        view: View,
        parent: RecyclerView,
        adapterPosition: Int,
        item: Item<*>,
        nextItem: Item<*>?,
        spacing: Int,
        spacingHalf: Int
    ) {
        if (item is MatchRestrictionItem) {
            // Only top is passed, so the other sides are left to the extension's default
            // arguments.
            view.setMargins(top = spacing)
        }
    }

    override fun drawItem(c: Canvas, parent: RecyclerView, child: View, adapterPosition: Int, item: Item<*>, nextItem: Item<*>?, bounds: RectF) {
        if (item is MatchRestrictionItem) {
            c.drawRect(bounds, paint)
        }
    }
}
