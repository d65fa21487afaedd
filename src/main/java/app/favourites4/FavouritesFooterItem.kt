/*
 * Static footer row with nothing to bind, where every footer instance counts as the same list
 * item.
 */
package app.favourites4

import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class FavouritesFooterItem : ListItem() {
    override fun getLayout(): Int {
        return ResourceIdsSecondary.itemFavouritesFooter
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}

    override fun isSameAs(other: Item<*>): Boolean {
        return other is FavouritesFooterItem
    }
}
