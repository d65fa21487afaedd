/*
 * Immutable value record holding a player id, plus an optional outcome and minute.
 */
package au.com.norvilio.data.models

data class ShootOut (
    val playerId: Long,
    val outcome: String?,
    val min: Int?
)
