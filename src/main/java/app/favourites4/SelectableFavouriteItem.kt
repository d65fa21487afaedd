/*
 * Selectable row whose trailing image and text colour follow the selected flag, with every
 * instance counting as the same list item. Unlike AllMyFavouriteItem, this class does not override
 * equals or hashCode, so selected is not part of any equality defined here.
 */
package app.favourites4

import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.nav.ColorRes2
import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import app.ui.binding.ImageTextRowBinding
import app.ui.extensions2.setVisible
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class SelectableFavouriteItem(private val selected: Boolean) :
    ListItem() {

    override fun getLayout(): Int {
        return ResourceIdsSecondary.itemSelectableFavourite
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is SelectableFavouriteItem
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ImageTextRowBinding.bind(viewHolder.itemView)

        val trailingImage: ImageView = binding.trailingIcon
        val title = binding.titleText

        trailingImage.setVisible(selected)

        // Both states set the colour explicitly, so a recycled view does not keep the other
        // state's colour.
        title.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                if (selected) ColorRes2.itemSelected else ColorRes2.itemDefault
            )
        )
    }
}
