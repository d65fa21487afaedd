/*
 * A closed set of commentary event kinds, each a singleton object, so compare them with == or is.
 */
package app.model2

/**
 * Because the class is sealed, a when over these cases can be exhaustive without an else branch.
 */
sealed class CommentaryType {
    object CommentaryTypeGoal : CommentaryType()
    object CommentaryTypeYellowCard : CommentaryType()
    object CommentaryTypeRedCard : CommentaryType()
    object CommentaryTypeSubstitution : CommentaryType()
    object CommentaryTypePenalty : CommentaryType()
    object CommentaryTypeKickoff : CommentaryType()
    object CommentaryTypeHalfTime : CommentaryType()
    object CommentaryTypeFullTime : CommentaryType()
    object CommentaryTypeInjury : CommentaryType()
    object CommentaryTypeVarReview : CommentaryType()
}
