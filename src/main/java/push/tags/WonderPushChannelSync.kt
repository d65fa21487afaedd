/*
 * Sends the user's notification subscriptions to WonderPush as installation custom properties,
 * with one JSON array of item ids per channel key, and forwards the global enabled switch. Item
 * ids carry a one-letter type prefix built by resolveNotificationItemId. The extra time and
 * default branches rewrite domestic team ids to the national team prefix before sending.
 */
package push.tags

import app.model2.FootballEntity
import com.wonderpush.sdk.WonderPush
import football.notifications.NotificationChannel2
import football.notifications.NotificationSettingsView
import football.notifications.StringResourceKeys
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class WonderPushChannelSync @Inject constructor() : NotificationSettingsView {

    override fun showChannelSettings(allChannels: Map<String, Set<String>>) {
        val jsonObject = JSONObject()
        allChannels.entries.forEach { (channelKey, itemsIds) ->
            when (channelKey) {
                NotificationChannel2.MatchAllChannel.channelId -> {
                    // The match-all channel is not sent
                }
                // Domestic team ids are dropped here rather than rewritten, so this array holds
                // only ids without the domestic prefix.
                NotificationChannel2.MarketingCommunicationsChannel.channelId -> jsonObject.put(
                    channelKey,
                    JSONArray(itemsIds.filterNot { id -> id.startsWith(DOMESTIC_TEAM_PREFIX) })
                )
                NotificationChannel2.ExtraTimeChannel.channelId -> {

                    // One array is written under the channel key and under four more keys from
                    // StringResourceKeys, and all five carry the same rewritten ids.
                    val etTopics = JSONArray(itemsIds.mapChannelNames())

                    StringResourceKeys.run {
                        jsonObject.put(channelKey, etTopics)
                        jsonObject.put(etKickOffKey(), etTopics)
                        jsonObject.put(etHalfTimeKey(), etTopics)
                        jsonObject.put(etShKickOffKey(), etTopics)
                        jsonObject.put(etFinishKey(), etTopics)
                    }
                }
                else -> jsonObject.put(channelKey, JSONArray(itemsIds.mapChannelNames()))
            }
        }

        // Only submit when notifications are enabled
        if (WonderPush.getNotificationEnabled()) {
            WonderPush.putInstallationCustomProperties(jsonObject)
        }
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        WonderPush.setNotificationEnabled(enabled)
    }

    private fun Set<String>.mapChannelNames(): List<String> {
        return map { it.mapChannelId() }
    }

    /**
     * Example: d42 becomes t42, while t7 and c3 pass through unchanged.
     */
    private fun String.mapChannelId(): String {
        // Maps domestic team channel ids to national team channel ids.
        return if (startsWith(DOMESTIC_TEAM_PREFIX)) {
            NATIONAL_TEAM_PREFIX + substring(1)
        } else {
            this
        }
    }

    /**
     * Example: a national team with id 7 gives t7, a domestic team with id 7 gives d7, and a
     * competition with id 7 gives c7.
     */
    override fun resolveNotificationItemId(entity: FootballEntity): String = when (entity) {
        is FootballEntity.NationalTeam -> "$NATIONAL_TEAM_PREFIX${entity.id}"
        is FootballEntity.DomesticTeam -> "$DOMESTIC_TEAM_PREFIX${entity.id}"
        is FootballEntity.Competition -> "c${entity.id}"
    }

    companion object {
        private const val DOMESTIC_TEAM_PREFIX = "d"
        private const val NATIONAL_TEAM_PREFIX = "t"
    }

}
