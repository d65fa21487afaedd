/*
 * Groupie row bound through ImageTextPairBinding, where second shows the header string resource,
 * first shows the football name, and a click on icon calls onClose. As a data class it compares
 * all three fields, so items built with different lambda instances are unequal.
 */
package app.notification.ui

import android.view.View
import androidx.annotation.StringRes
import app.resources.ResourceIdsSecondary
import app.ui.binding.ImageTextPairBinding
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

data class NotificationDetailsHeaderItem(
    @StringRes private val header: Int,
    private val footballName: String,
    private val onClose: () -> Unit,
) : Item<GroupieViewHolder>() {

    override fun bind(holder: GroupieViewHolder, position: Int) {
        with(ImageTextPairBinding.bind(holder.itemView)) {
            second.text = root.context.getString(header)
            first.text = footballName
            icon.setOnClickListener {
                onCloseClicked(it)
            }
        }
    }

    private fun onCloseClicked(view: View) {
        onClose()
    }

    override fun getLayout(): Int = ResourceIdsSecondary.item_notification_details_header
}
