/*
 * A header placeholder row. Only the layout is inflated, and binding changes nothing in the view.
 */
package items

import com.xwray.groupie.GroupieViewHolder
import app.recycler.ListItem
import app.resources.R

class HeaderPlaceholderItem : ListItem() {
    override fun bind(viewHolder: GroupieViewHolder, pos: Int) {
        // no-op
    }

    override fun getLayout(): Int =
        R.layout.item_header_placeholder
}
