/*
 * Describes one match timeline event; every field is nullable, so consumers must handle absent
 * details.
 */
package au.com.norvilio.data.models

data class TimelineEvent(
    val playerId: Long?,
    val outPlayerId: Long?,
    val inPlayerId: Long?,
    val card: String?,
    val type: String?,

    val period: String?,
    val reason: String?,

    val min: Int?,
    val outcome: String?)
