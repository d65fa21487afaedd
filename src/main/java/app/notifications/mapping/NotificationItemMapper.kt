/*
 * Builds one MarketingConsent.MarketingCommunications per map entry, pairing the channel resolved
 * from the key with whether the item id is in that entry's set, in the same steps as
 * ChannelItemMapper.
 */
package app.notifications.mapping

import javax.inject.Inject

import app.model2.MarketingConsent
import football.notifications.NotificationChannelEntity

class NotificationItemMapper @Inject constructor(private val channelMapper: NotificationChannelMapper) {

    fun mapItems(matchNotificationChannels: Map<String, Set<String>>,
                 notificationItemId: String): List<MarketingConsent> {
        val items = ArrayList<MarketingConsent>(matchNotificationChannels.size)
        for ((key, value) in matchNotificationChannels) {
            val channel = channelMapper.findChannel(key)
            // Example: an entry with set {"a","b"} and item id "a" is active.
            val active = value.contains(notificationItemId)
            items.add(MarketingConsent.MarketingCommunications(NotificationChannelEntity(channel, active), notificationItemId))
        }
        return items
    }
}
