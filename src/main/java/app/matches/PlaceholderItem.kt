package app.matches

import app.recycler.ListItem
import resources.R
import yf.g_2

class PlaceholderItem : ListItem() {
    override fun getLayoutId(): Int = R.layout.item_placeholder

    /**
     * Nothing to bind; the placeholder layout is fully static.
     */
    override fun bind(holder: g_2, position: Int) {}

}
