package items

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An even gap around each tile of the onboarding favourites grid. */
class FavouritesSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = (view.resources.displayMetrics.density * 4).toInt()
        outRect.set(gap, gap, gap, gap)
    }
}
