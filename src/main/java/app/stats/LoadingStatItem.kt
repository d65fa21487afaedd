/*
 * Placeholder row shown while stats load; it inflates its layout and binds nothing.
 */
package app.stats

import com.xwray.groupie.GroupieViewHolder
import app.recycler.ListItem
import resources.Layouts

class LoadingStatItem: ListItem() {
    override fun getLayout(): Int =
        Layouts.item_loading_stat

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
}
