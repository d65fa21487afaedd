package analytics.actions

import app.match.MatchPhase

/**
 * The player's timed analytics actions, sent through EventDispatcher.sendActivityAction, which the
 * trackers tell apart by these phases: a pause (title, version, position), a play start (title,
 * position), a completed video (title) and a closed player (title).
 */
object ActivityAction {
    val Skipback: MatchPhase = MatchPhase.FirstHalf
    val Skipforward: MatchPhase = MatchPhase.SecondHalf
    val SuperGoal: MatchPhase = MatchPhase.Abandoned
    val Suspended: MatchPhase = MatchPhase.Suspended
}
