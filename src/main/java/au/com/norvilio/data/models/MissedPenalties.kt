/*
 * Holds one missed penalty record; every field is nullable, so callers must handle null.
 */
package au.com.norvilio.data.models

data class MissedPenalties(
    val playerId: Long?,
    val period: String?,
    val type: String?,
    val min: Int?,
    val eventTime: String?,
)
