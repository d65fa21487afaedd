/*
 * Hosts a horizontal list inside a row, fed by an adapter this item owns. The adapter starts with
 * one selectable section, which callers fill through placeholderGroup.
 */
package items

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieViewHolder
import app.recycler.ListItem
import app.recyclerview.decoration.BackgroundDecoration
import app.resources.R
import app.ui.binding.ListBinding
import app.ui.extensions2.setSelectable

data class CarouselItem(
    private val itemDecoration: BackgroundDecoration = BackgroundDecoration()
) : ListItem() {

    val placeholderGroup = Section().setSelectable()

    val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(placeholderGroup)
    }

    override fun getLayout(): Int =
        R.layout.item_carousel

    override fun bind(viewHolder: GroupieViewHolder, pos: Int) {
        with(ListBinding.bind(viewHolder.itemView).list) {
            // The layout manager and decoration are set only while the view has none, so a
            // recycled view doesn't stack duplicate decorations.
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(itemDecoration)
            }

            // An adapter that already matches is not set again, since setting an adapter makes the
            // list rebuild its views.
            if (this@with.adapter != this@CarouselItem.adapter) {
                this@with.adapter = this@CarouselItem.adapter
            }
        }
    }
}
