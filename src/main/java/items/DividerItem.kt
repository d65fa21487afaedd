/*
 * A row with the divider layout and no data. Binding leaves the view as it was inflated.
 */
package items

import com.xwray.groupie.GroupieViewHolder
import app.recycler.ListItem
import app.resources.R

class DividerItem : ListItem() {

    override fun bind(viewHolder: GroupieViewHolder, pos: Int) {
        // noop
    }

    override fun getLayout(): Int =
        R.layout.item_divider
}
