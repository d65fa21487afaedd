/*
 * Three match content variants; only Details has defaults for all its fields, so Details() needs
 * no arguments.
 */
package app.model

sealed class MatchContent {

    data class Details(val bettingUrl: String = "", val disclaimer: String = "") : MatchContent()

    data class Ladder(val teamValue: String) : MatchContent()

    data class Match(val homeTeamValue: String, val awayTeamValue: String) : MatchContent()
}
