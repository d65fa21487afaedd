/*
 * Dismissible banner row that shows two string resources and calls the supplied callback when its
 * icon is tapped. Groupie matches any two banners as the same row, and equals then compares both
 * resource ids and the callback. A different callback instance therefore counts as changed
 * content, and the row is rebound.
 */
package app.favourites4

import android.view.View
import androidx.annotation.StringRes
import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import app.ui.binding.CardRowBinding
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class FavouritesBannerItem(

    @StringRes private val titleRes: Int,

    @StringRes private val messageRes: Int,

    private val onCloseListener: () -> Unit

) : ListItem() {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is FavouritesBannerItem -> false
            titleRes != other.titleRes -> false
            messageRes != other.messageRes -> false
            // A lambda is compared by reference, so a banner rebuilt with a new lambda is unequal
            // even when both resource ids match.
            onCloseListener != other.onCloseListener -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = titleRes
        result = 31 * result + messageRes
        result = 31 * result + onCloseListener.hashCode()
        return result
    }

    override fun getLayout(): Int {
        return ResourceIdsSecondary.itemFavouritesBanner
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is FavouritesBannerItem
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = CardRowBinding.bind(viewHolder.itemView)

        // The title resource goes into subtitleText, and the message resource goes into titleText,
        // which is capped at two lines.
        binding.subtitleText.text = binding.root.context.getString(titleRes)

        binding.iconImage.setOnClickListener {
            onCloseClicked(it)
        }

        binding.titleText.maxLines = 2
        binding.titleText.text = binding.root.context.getString(messageRes)
    }

    private fun onCloseClicked(view: View) {
        onCloseListener.invoke()
    }

    override fun toString(): String {
        return "FavouritesBannerItem(title=$titleRes, message=$messageRes, onCloseListener=$onCloseListener)"
    }

}
