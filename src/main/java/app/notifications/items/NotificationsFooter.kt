/*
 * List row that shows an optional string resource in the footer layout; as a data class, its
 * equality comes from labelId alone.
 */
package app.notifications.items

import androidx.annotation.StringRes
import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import app.ui.binding.TitleBinding
import com.xwray.groupie.GroupieViewHolder

data class NotificationsFooter(
    @StringRes
    private val labelId: Int? = null
) : ListItem() {

    override fun getLayout(): Int = ResourceIdsSecondary.layoutNotificationsFooter

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = TitleBinding.bind(viewHolder.itemView)

        // With a null labelId, setText is not called.
        labelId?.let(binding.messageText::setText)
    }
}
