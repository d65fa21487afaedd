/*
 * Insets text-action items with inner padding plus an outer top margin, and paints their bounds
 * with the inherited paint. Other item types pass through both methods unchanged.
 */
package app.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.setPaddings
import app.ui.extensions2.setMargins
import items.TextActionItem
import app.recycler.SpacingDecoration
import com.xwray.groupie.Item

class InsetDecoration : SpacingDecoration() {

    override fun applyItemOffsets(
        view: View,
        parent: RecyclerView,
        adapterPosition: Int,
        item: Item<*>,
        nextItem: Item<*>?,
        spacing: Int,
        spacingHalf: Int
    ) {
        if (item is TextActionItem) {
            // Only the second padding uses half spacing; with spacing 16 and spacingHalf 8 the
            // paddings are 16, 8, 16, 16.
            view.setPaddings(
                spacing,
                spacingHalf,
                spacing,
                spacing
            )
            // A full spacing is also added at the top through setMargins, on top of the
            // half-spacing padding.
            view.setMargins(top = spacing)
        }
    }

    override fun drawItem(c: Canvas, parent: RecyclerView, child: View, adapterPosition: Int, item: Item<*>, nextItem: Item<*>?, bounds: RectF) {
        // The same type test as applyItemOffsets, so every inset item is also painted.
        if (item is TextActionItem) {
            c.drawRect(bounds, paint)
        }
    }
}
