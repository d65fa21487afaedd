/*
 * Jumps a recycler view to its first item without animation.
 */
package app.ui.extensions

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.scrollToTop() {
    // No layout manager means there is nothing to scroll.
    val layoutManager = layoutManager ?: return
    val itemCount = adapter?.itemCount ?: 0

    // Only linear-style layout managers are scrolled; other kinds, such as staggered grids, are
    // left as they are.
    if (layoutManager is LinearLayoutManager ||
        (layoutManager is GridLayoutManager && layoutManager.orientation == OrientationHelper.VERTICAL && itemCount > 0)) {
        layoutManager.scrollToPosition(0)
    }
}
