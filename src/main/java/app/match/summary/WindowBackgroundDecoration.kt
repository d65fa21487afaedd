/*
 * Keeps the base background decoration's offsets and also sets the list's own background to the
 * summary background drawable.
 */
package app.match.summary

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.nav.ColorRes2
import app.recyclerview.decoration.BackgroundDecoration
import com.xwray.groupie.Item

class WindowBackgroundDecoration : BackgroundDecoration() {

    override fun applyItemOffsets(view: View, parent: RecyclerView, position: Int, item: Item<*>, nextItem: Item<*>?, spacing: Int, spanCount: Int) {
        super.applyItemOffsets(view, parent, position, item, nextItem, spacing, spanCount)
        // This runs for each item laid out and sets the same drawable every time.
        parent.background = ContextCompat.getDrawable(view.context, ColorRes2.summaryBackground)
    }
}
