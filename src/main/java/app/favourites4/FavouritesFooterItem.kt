package app.favourites4

import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import yf.g_2
import yf.h_2

class FavouritesFooterItem : ListItem() {
    override fun l(): Int {
        return ResourceIdsSecondary.itemFavouritesFooter
    }

    /**
     * Nothing is bound, so every footer renders the same and t() matches any of them.
     */
    override fun a(viewHolder: g_2, position: Int) {}

    override fun t(other: h_2<*>): Boolean {
        return other is FavouritesFooterItem
    }
}
