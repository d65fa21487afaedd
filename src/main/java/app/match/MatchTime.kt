/*
 * States of a match clock; only InPlay carries values, and its injuryTime defaults to 0, so
 * InPlay(45) equals InPlay(45, 0).
 */
package app.match

sealed class MatchTime {
    object PreMatch : MatchTime()
    object HalfTimeBreak : MatchTime()
    object FullTime : MatchTime()
    data class InPlay(val time: Int, val injuryTime: Int = 0) : MatchTime()
    object Delayed : MatchTime()
}
