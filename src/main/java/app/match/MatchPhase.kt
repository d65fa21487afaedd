/*
 * Nine singleton phases; because the class is sealed, an exhaustive when over them needs no else
 * branch.
 */
package app.match

sealed class MatchPhase {
    object NotStarted : MatchPhase()
    object FirstHalf: MatchPhase()
    object HalfTime: MatchPhase()
    object SecondHalf: MatchPhase()
    object ExtraTime: MatchPhase()
    object Penalties: MatchPhase()
    object Finished: MatchPhase()
    object Suspended: MatchPhase()
    object Abandoned: MatchPhase()
}
