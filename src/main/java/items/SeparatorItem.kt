/*
 * A separator row with the separator layout and no bound data.
 */
package items

import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import app.recycler.ListItem
import app.resources.R

class SeparatorItem : ListItem() {

    override fun bind(viewHolder: GroupieViewHolder, pos: Int) {
        // noop
    }

    /**
     * Any two separators count as the same item whatever their ids, so diffing treats them as
     * interchangeable.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SeparatorItem
    }

    override fun getLayout(): Int =
        R.layout.item_separator
}
