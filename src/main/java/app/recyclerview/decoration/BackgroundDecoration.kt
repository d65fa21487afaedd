/*
 * Sets margins on every item, giving only the first adapter position a leading margin, and assigns
 * the list's background drawable from a color resource each time offsets are applied.
 */
package app.recyclerview.decoration

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.nav.ColorRes2
import app.ui.extensions2.setMargins
import app.recycler.SpacingDecoration
import com.xwray.groupie.Item

open class BackgroundDecoration : SpacingDecoration() {

    override fun applyItemOffsets(
        view: View,
        parent: RecyclerView,
        adapterPosition: Int,
        item: Item<*>,
        nextItem: Item<*>?,
        spacing: Int,
        spacingHalf: Int
    ) {
        // With spacing 16, position 0 gets 16 here and every other position gets 0.
        val startSpacing = if (adapterPosition == 0) spacing else 0
        view.setMargins(startSpacing, 0, spacing, spacing)
        // This runs for each item laid out, so the same background is reassigned repeatedly.
        parent.background = ContextCompat.getDrawable(view.context, ColorRes2.background)
    }
}
