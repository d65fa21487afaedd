/*
 * Toggle row for one notification channel, showing the channel's display name and a switch that is
 * checked when the channel is enabled.
 */
package app.notifications.items

import app.recycler.ListItem
import app.resources.ResourceIdsSecondary
import app.ui.binding.ToggleRowBinding
import football.notifications.NotificationChannelEntity
import com.xwray.groupie.GroupieViewHolder

/**
 * The row id is the channel's hash code widened to Long, so rows for equal channels share an id.
 */
data class SwitchableNotificationItem(
    val notificationChannel: NotificationChannelEntity
) : ListItem(notificationChannel.channel.hashCode().toLong()) {

    override fun getLayout(): Int = ResourceIdsSecondary.layoutSwitchableNotificationItem

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ToggleRowBinding.bind(viewHolder.itemView)

        binding.toggleLabel.setText(notificationChannel.channel.displayName)
        binding.toggle.setChecked(notificationChannel.enabled)
    }
}
