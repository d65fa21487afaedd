package app.favourites4

import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class FavouritesFooterItem : ListItem() {
    override fun l(): Int {
        return ResourceIdsSecondary.itemFavouritesFooter
    }

    /**
     * Nothing is bound, so every footer renders the same and t() matches any of them.
     */
    override fun a(viewHolder: GroupieViewHolder, position: Int) {}

    override fun t(other: Item<*>): Boolean {
        return other is FavouritesFooterItem
    }
}
