/*
 * Pairs a football entity with its notification item id, serializable as one unit.
 */
package football.notifications

import app.model2.FootballEntity
import java.io.Serializable

data class FootballNotificationEntity(val football: FootballEntity, val notificationItemId: String) :
    Serializable
