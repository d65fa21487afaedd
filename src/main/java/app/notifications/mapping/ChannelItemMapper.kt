package app.notifications.mapping

import app.model2.Match
import football.notifications.NotificationChannelEntity

class ChannelItemMapper(private val channelMapper: NotificationChannelMapper) {

    fun mapItems(
            matchNotificationChannels: Map<String, Set<String>>,
            notificationItemId: String)
            : List<Match.ChannelMatch> {
        val items = ArrayList<Match.ChannelMatch>(matchNotificationChannels.size)
        // Produces one ChannelMatch per entry, in map iteration order.
        for ((key, value) in matchNotificationChannels) {
            // Throws on an unknown key, which aborts the whole mapping.
            val channel = channelMapper.findChannel(key)
            // Active only if the entry's set holds notificationItemId.
            val active = value.contains(notificationItemId)
            items.add(Match.ChannelMatch(NotificationChannelEntity(channel, active), notificationItemId))
        }
        return items
    }
}
