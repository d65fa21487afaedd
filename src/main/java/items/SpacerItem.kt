/*
 * A spacer row. The layout is inflated and binding leaves it untouched.
 */
package items

import com.xwray.groupie.GroupieViewHolder
import app.recycler.ListItem
import app.resources.R

class SpacerItem : ListItem() {
    override fun bind(viewHolder: GroupieViewHolder, pos: Int) {
        // no-op
    }

    override fun getLayout(): Int =
        R.layout.item_spacer
}
