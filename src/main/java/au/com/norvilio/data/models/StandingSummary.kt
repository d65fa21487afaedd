/*
 * Holds one team's league table row as plain values, with no logic of its own.
 */
package au.com.norvilio.data.models

/**
 * Every field is nullable, so callers must handle a missing position, tally or form list.
 */
data class StandingSummary(
    val position: Int?,
    val change: String?,
    val played: Int?,
    val won: Int?,
    val drawn: Int?,
    val lost: Int?,
    val goalsFor: Int?,
    val goalsAgainst: Int?,
    val goalsDifference: Int?,
    val points: Int?,
    val recentResults: List<String>?,
    val odds: String?
)
