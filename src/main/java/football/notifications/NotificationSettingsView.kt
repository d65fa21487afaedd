/*
 * Settings view contract: renders a string-to-string-set channel map, a global toggle, and an
 * entity's item id.
 */
package football.notifications

import app.model2.FootballEntity

interface NotificationSettingsView {
    fun showChannelSettings(channelSettings: Map<String, Set<String>>)
    fun setNotificationsEnabled(enabled: Boolean)
    fun resolveNotificationItemId(football: FootballEntity): String
}
