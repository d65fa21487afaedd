/*
 * Shows the empty-state layout as inflated. It binds no data to the view.
 */
package items

import com.xwray.groupie.GroupieViewHolder
import app.recycler.ListItem
import app.resources.R

class EmptyStateItem : ListItem() {

    override fun bind(viewHolder: GroupieViewHolder, pos: Int) {
        //no-op
    }

    override fun getLayout(): Int =
        R.layout.item_empty_state
}
