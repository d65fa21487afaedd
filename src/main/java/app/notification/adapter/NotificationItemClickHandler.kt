/*
 * Spacing decoration that, for FavouritesBannerItem rows only, calls setMargins on the outRect
 * view with drawable as both top and bottom margin. Every other item gets no offsets from this
 * class.
 */
package app.notification.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.favourites4.FavouritesBannerItem
import app.recycler.SpacingDecoration
import app.ui.extensions2.setMargins
import com.xwray.groupie.Item

class NotificationItemClickHandler : SpacingDecoration() {

    override fun applyItemOffsets(
        outRect: View,
        parent: RecyclerView,
        adapterPosition: Int,
        item: Item<*>,
        childPosition: Item<*>?,
        drawable: Int,
        textColor: Int
    ) {
        // Banner items get the same spacing above and below
        if (item is FavouritesBannerItem) {
            outRect.setMargins(bottom = drawable, top = drawable)
        }
    }
}
