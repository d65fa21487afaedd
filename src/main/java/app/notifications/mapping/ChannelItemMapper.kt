/*
 * Turns a map of channel keys to sets of item ids into one Match2.Match per entry, in map order,
 * pairing the resolved channel with whether the given item id is in that entry's set.
 */
package app.notifications.mapping

import javax.inject.Inject

import app.model2.Match2
import football.notifications.NotificationChannelEntity

class ChannelItemMapper @Inject constructor(private val channelMapper: NotificationChannelMapper) {

    fun mapItems(
            matchNotificationChannels: Map<String, Set<String>>,
            notificationItemId: String)
            : List<Match2.Match> {
        val items = ArrayList<Match2.Match>(matchNotificationChannels.size)
        for ((key, value) in matchNotificationChannels) {
            // findChannel throws on an unknown key, so one bad key fails the whole list.
            val channel = channelMapper.findChannel(key)
            val active = value.contains(notificationItemId)
            items.add(Match2.Match(NotificationChannelEntity(channel, active), notificationItemId))
        }
        return items
    }
}
