/*
 * Spaces and paints video sections: widget items get grid offsets, while hero, card and the header
 * and footer placeholders get linear offsets, and all five types have their bounds painted. The
 * divider color is fixed at construction to the ColorRes2.background value.
 */
package app.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.nav.ColorRes2
import items.FooterPlaceholderItem
import items.HeaderPlaceholderItem
import app.recycler.SpacingDecoration
import app.video.items.VideoCardItem
import app.video.items.VideoHeroItem
import app.video.items.VideoWidgetItem
import com.xwray.groupie.Item

class SectionHeaderDecoration : SpacingDecoration() {
    /**
     * Assigned once in init; dividerColor only returns it.
     */
    private val color: Int

    override val dividerColor: Int
        get() = color

    init {
        color = ColorRes2.background
    }

    override fun applyItemOffsets(
        view: View,
        parent: RecyclerView,
        adapterPosition: Int,
        item: Item<*>,
        nextItem: Item<*>?,
        spacing: Int,
        spacingHalf: Int
    ) {
        // The when has no else branch, so any other item type gets no offsets; VideoWidgetItem is
        // the only type laid out as a grid.
        when (item) {
            is VideoWidgetItem -> view.applyGridOffsets(parent, spacing)
            is VideoHeroItem, is HeaderPlaceholderItem,
            is VideoCardItem, is FooterPlaceholderItem -> view.applyLinearOffsets(spacing, parent)
        }
    }

    override fun drawItem(c: Canvas, parent: RecyclerView, child: View, adapterPosition: Int, item: Item<*>, nextItem: Item<*>?, bounds: RectF) {
        // Paints the same five types that receive offsets, whichever offset style they used.
        when (item) {
            is VideoCardItem, is VideoWidgetItem, is VideoHeroItem,
            is FooterPlaceholderItem, is HeaderPlaceholderItem -> c.drawRect(bounds, paint)
        }
    }
}
