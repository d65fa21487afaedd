/*
 * Holds five boolean flags, one per match centre section, compared by value.
 */
package app.match

data class MatchCentreEntity(
    val commentaryManual: Boolean,
    val commentaryAuto: Boolean,
    val playerStats: Boolean,
    val teamStats: Boolean,
    val teamLineups: Boolean
)
