/*
 * Header row that puts one string resource, titleId, into the header layout's message text.
 */
package app.notifications.items

import androidx.annotation.StringRes
import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import app.ui.binding.EmptyMessageBinding
import com.xwray.groupie.GroupieViewHolder

data class NotificationsHeader(
    @StringRes
    private val titleId: Int
) : ListItem() {

    override fun getLayout(): Int = ResourceIdsSecondary.layoutNotificationsHeader

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The header layout is bound through EmptyMessageBinding, and its messageText view takes
        // the title.
        EmptyMessageBinding.bind(viewHolder.itemView)
            .messageText
            .setText(titleId)
    }
}
