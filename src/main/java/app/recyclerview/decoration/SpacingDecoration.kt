package app.recyclerview.decoration

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Item
import app.recycler.SpacingDecoration as SpacingDecorationBase

/**
 * The plain list spacing: every row gets the item spacing around it, halved between rows (grid
 * lists place their rows by column instead).
 */
class SpacingDecoration : SpacingDecorationBase() {

    override fun applyItemOffsets(
        view: View, parent: RecyclerView, position: Int, item: Item<*>, previousItem: Item<*>?,
        spacing: Int, bottomSpacing: Int
    ) {
        if (parent.layoutManager is androidx.recyclerview.widget.GridLayoutManager) {
            view.applyGridOffsets(parent, spacing)
        } else {
            view.applyLinearOffsets(spacing, parent)
        }
    }
}
