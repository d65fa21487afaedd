/*
 * One match event: its notification type, team logo, player name, elapsed milliseconds and
 * displayed minute.
 */
package app.model2

import app.notification.data.NotificationEventType

data class MatchEventEntity(
    val type: NotificationEventType,
    val teamLogo: String,
    val playerName: String,
    val millisecondsSinceStart: Int,
    val displayMinute: Int
)
