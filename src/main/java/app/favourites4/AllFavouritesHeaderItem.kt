/*
 * Static header row with nothing to bind, where every header instance counts as the same list
 * item, so diffing keeps a single header.
 */
package app.favourites4

import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class AllFavouritesHeaderItem : ListItem() {
    override fun getLayout(): Int {
        return ResourceIdsSecondary.itemAllFavouritesHeader
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}

    override fun isSameAs(other: Item<*>): Boolean {
        return other is AllFavouritesHeaderItem
    }
}
