/*
 * List row for the "all favourites" choice: when selected is true it shows the trailing image and
 * uses the selected text colour. isSameAs treats every instance as the same row, while equals and
 * hashCode compare only selected, so a change in selection shows up as changed content on the same
 * row rather than as a new row.
 */
package app.favourites4

import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.nav.ColorRes2
import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import app.ui.binding.ImageTextImageBinding
import app.ui.extensions2.setVisible
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class AllMyFavouriteItem(private val selected: Boolean = false) :
    ListItem() {

    override fun getLayout(): Int {
        return ResourceIdsSecondary.itemAllMyFavourite
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is AllMyFavouriteItem
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ImageTextImageBinding.bind(viewHolder.itemView)

        val trailingImage: ImageView = binding.rightImage
        val title = binding.centerText

        trailingImage.setVisible(selected)

        // The colour is chosen on every bind for both states, so a recycled view never keeps the
        // previous row's colour.
        title.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                if (selected) ColorRes2.itemSelected else ColorRes2.itemDefault
            )
        )
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AllMyFavouriteItem -> false
            selected != other.selected -> false
            else -> true
        }
    }

    /**
     * Returning 1 or 0 matches equals, which looks only at selected.
     */
    override fun hashCode(): Int {
        val result = if (selected) 1 else 0
        return result
    }

    override fun toString(): String {
        return "AllMyFavouriteItem(isItemSelected=$selected)"
    }
}
