/*
 * Applies the inherited grid offsets only to team stat bars and player stat cells, including
 * subclasses of PlayerStatItem2; any other item gets no offsets from this decoration.
 */
package app.stats

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Item
import app.recycler.SpacingDecoration

class StatCarouselDecoration : SpacingDecoration() {

    override fun applyItemOffsets(
            outRect: View, parent: RecyclerView, position: Int, currentItem: Item<*>, nextItem: Item<*>?, spaceSizePx: Int, spanCount: Int
    ) {
        if (currentItem is TeamStatBarItem || currentItem is PlayerStatItem2) {
            outRect.applyGridOffsets(parent, spaceSizePx)
        }
    }
}
