/*
 * Serializable consent records that tie a notification channel to an item identifier;
 * MarketingCommunications is the only subclass.
 */
package app.model2

import football.notifications.NotificationChannelEntity
import java.io.Serializable

sealed class MarketingConsent(
    open val notificationChannel: NotificationChannelEntity,
    open val itemId: String
) : Serializable {

    data class MarketingCommunications(
        override val notificationChannel: NotificationChannelEntity,
        override val itemId: String
    ) : MarketingConsent(notificationChannel, itemId)

}
