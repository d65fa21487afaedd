/*
 * Spaces and decorates rows of the favourites management list. Header rows get top and bottom
 * margins, the two favourite row types get equal padding on all sides, and only header rows get a
 * rectangle drawn behind them with the paint inherited from SpacingDecoration.
 */
package favourites.ui

import com.xwray.groupie.Item
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.nav.DimenRes
import app.recycler.SpacingDecoration
import app.ui.extensions2.setMargins

class FavouritesItemDecoration : SpacingDecoration() {

    override fun applyItemOffsets(
        view: View,
        parent: RecyclerView,
        position: Int,
        item: Item<*>,
        nextItem: Item<*>?,
        spanIndex: Int,
        spanCount: Int,
    ) {
        // Spacing is applied by changing the view's own margins or padding rather than by
        // returning offsets; all three dimensions are read on every call.
        val margin = view.resources.getDimension(DimenRes.headerBottomMargin).toInt()
        val padding = view.resources.getDimension(DimenRes.itemPadding).toInt()
        // The header's top margin comes from the headerTopMargin dimension, while its bottom
        // margin comes from headerBottomMargin.
        val paddingSmall = view.resources.getDimension(DimenRes.headerTopMargin).toInt()
        if (item is ManageFavouritesHeaderItem) {
            view.setMargins(top = paddingSmall, bottom = margin)
        } else if (item is ManageFavouritesItem || item is MovableFavouritesItem) {
            // Other item types are left untouched, so they keep whatever spacing they already
            // have.
            view.setPadding(padding, padding, padding, padding)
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
        // Other item types are not drawn over, so only header backgrounds get filled.
        if (item is ManageFavouritesHeaderItem) {
            canvas.drawRect(rect, paint)
        }
    }

}
