/*
 * Records one player swap, identified by the outgoing and incoming player ids.
 */
package au.com.norvilio.data.models

/**
 * Both ids are required, while period, reason and minute may be null.
 */
data class Substitution(
    val outPlayerId: Long,
    val inPlayerId: Long,
    val period: String?,
    val reason: String?,
    val min:Int?
)
