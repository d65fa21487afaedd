/*
 * A notification channel together with whether it is switched on.
 */
package football.notifications

data class NotificationChannelEntity(
    val channel: football.notifications.NotificationChannel2,
    val enabled: Boolean
)
