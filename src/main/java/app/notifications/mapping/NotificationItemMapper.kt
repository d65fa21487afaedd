package app.notifications.mapping

import app.model2.NotificationItem
import football.notifications.NotificationChannelEntity

class NotificationItemMapper(private val channelMapper: NotificationChannelMapper) {

    fun mapItems(matchNotificationChannels: Map<String, Set<String>>,
                 notificationItemId: String): List<NotificationItem> {
        val items = ArrayList<NotificationItem>(matchNotificationChannels.size)
        // Produces one item per map entry, in the map's iteration order.
        for ((key, value) in matchNotificationChannels) {
            // Throws on an unknown key, which fails the whole list.
            val channel = channelMapper.findChannel(key)
            // Active when this entry's id set contains notificationItemId.
            val active = value.contains(notificationItemId)
            items.add(NotificationItem.MarketingCommunications(NotificationChannelEntity(channel, active), notificationItemId))
        }
        return items
    }
}
