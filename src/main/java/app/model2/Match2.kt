/*
 * Sealed Serializable base pairing a notification channel with a notification item id; Match is
 * its only subtype and redeclares the id as its own public property.
 */
package app.model2

import football.notifications.NotificationChannelEntity
import java.io.Serializable

sealed class Match2(
    open val notificationChannel: NotificationChannelEntity,
    private val notificationItemId: String,
) : Serializable {

    data class Match(
        override val notificationChannel: NotificationChannelEntity,
        val notificationItemId: String,
    ): Match2(notificationChannel, notificationItemId)

}
