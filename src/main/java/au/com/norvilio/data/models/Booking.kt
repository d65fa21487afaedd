/*
 * Immutable booking record: playerId is required, every other field is nullable.
 */
package au.com.norvilio.data.models

data class Booking(
    val playerId: Long,
    val card: String?,
    val type: String?,
    val period: String?,
    val reason: String?,
    val min: Int?,
    val eventTime: String?
)
