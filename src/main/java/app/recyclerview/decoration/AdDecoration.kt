/*
 * Spaces and paints the area behind ad items in a list: applyItemOffsets sets margins on the ad
 * view, and drawItem fills the given bounds with the inherited paint. All other items pass through
 * both methods untouched.
 */
package app.recyclerview.decoration

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.GoogleAdsItem
import app.ui.extensions2.setMargins
import app.recycler.SpacingDecoration
import com.xwray.groupie.Item

class AdDecoration : SpacingDecoration() {

    override fun applyItemOffsets(
        view: View,
        parent: RecyclerView,
        adapterPosition: Int,
        item: Item<*>,
        nextItem: Item<*>?,
        spacing: Int,
        spacingHalf: Int
    ) {
        if (item is GoogleAdsItem) {
            // Every margin is one spacing, except the last argument, which drops to 0 when the
            // view is the list's last item; with spacing 16 that last ad gets 16, 16, 16, 0.
            view.setMargins(spacing, spacing, spacing, if (view.isLastItem(parent)) 0 else spacing)
        }
    }

    override fun drawItem(
        c: Canvas, parent: RecyclerView, child: View, adapterPosition: Int, item: Item<*>, nextItem: Item<*>?, bounds: RectF
    ) {
        if (item is GoogleAdsItem) {
            c.drawRect(bounds, paint)
        }
    }
}
