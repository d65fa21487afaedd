/*
 * Shows a fixed list of rows in a horizontal list, through an adapter filled once with the given
 * items when this item is built.
 */
package items

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.recycler.ListItem
import app.recyclerview.decoration.BackgroundDecoration
import app.resources.R
import app.ui.binding.ListBinding

data class PlaceholderCarouselItem(
    private val placeholders: List<ListItem>
) : ListItem() {

    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        addAll(placeholders)
    }

    override fun getLayout(): Int =
        R.layout.item_carousel

    override fun bind(viewHolder: GroupieViewHolder, pos: Int) {
        with(ListBinding.bind(viewHolder.itemView).list) {
            // Setup runs only while the view has no layout manager, so a recycled view keeps a
            // single new background decoration.
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(BackgroundDecoration())
            }

            // The adapter is assigned only when it differs, which avoids making the list rebuild
            // its views on every bind.
            if (this@with.adapter != this@PlaceholderCarouselItem.adapter) {
                this@with.adapter = this@PlaceholderCarouselItem.adapter
            }
        }
    }
}
