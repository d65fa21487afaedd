/*
 * Three stateless event kinds; because the class is sealed, a when over them needs no else branch.
 */
package app.match

sealed class MatchEvent {
    object GoalScored : MatchEvent()
    object CardShown : MatchEvent()
    object Substitution : MatchEvent()
}
