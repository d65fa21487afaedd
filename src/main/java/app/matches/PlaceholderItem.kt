/*
 * Row that inflates item_placeholder and binds nothing, so the layout shows as declared.
 */
package app.matches

import app.recycler.ListItem
import resources.R
import com.xwray.groupie.GroupieViewHolder

class PlaceholderItem : ListItem() {
    override fun getLayout(): Int = R.layout.item_placeholder

    override fun bind(holder: GroupieViewHolder, position: Int) {}

}
