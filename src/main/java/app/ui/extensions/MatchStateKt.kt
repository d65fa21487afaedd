/*
 * Classifies a nullable fixture by its variant and by the event held in matchRestricted.
 */
package app.ui.extensions

import app.match.Fixture
import app.match.MatchEvent

/**
 * Abandoned and null fixtures never refresh; other variants refresh only when confirmed.
 */
fun Fixture?.shouldRefresh(): Boolean =
    when (this) {
        is Fixture.Abandoned, null -> false
        else -> isConfirmed
    }

/**
 * Pending means a Staging, Live or Upcoming fixture whose matchRestricted is a card event.
 */
fun Fixture?.isPendingState(): Boolean = when (this) {
    is Fixture.Staging -> matchRestricted is MatchEvent.CardShown
    is Fixture.Live -> matchRestricted is MatchEvent.CardShown
    is Fixture.Upcoming -> matchRestricted is MatchEvent.CardShown
    else -> false
}

/**
 * Same variants, but a substitution event marks completion.
 */
fun Fixture?.isCompletedState(): Boolean = when (this) {
    is Fixture.Staging -> matchRestricted is MatchEvent.Substitution
    is Fixture.Live -> matchRestricted is MatchEvent.Substitution
    is Fixture.Upcoming -> matchRestricted is MatchEvent.Substitution
    else -> false
}
