/*
 * Presenter contract for the notification details screen: two loads and a channel update, each
 * keyed by a notificationItemId string.
 */
package app.notification.ui

import app.core.navigation.Presenter
import football.notifications.NotificationChannelEntity

interface NotificationPresenter : Presenter<NotificationView> {

    fun loadChannels(notificationItemId: String)
    fun updateChannel(channel: NotificationChannelEntity, notificationItemId: String)
    fun loadNotifications(notificationItemId: String)
}
