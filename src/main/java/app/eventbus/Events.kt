package app.eventbus

import app.match.Fixture

/** Time to reload the match's score and its tabs. */
object ScoreEvent

/** Live radio asked for this match. */
data class ClickEvent(val match: Fixture)
