package app.mapper

import javax.inject.Inject

import app.model2.CommentaryType
import app.result2.ResultMapper

/**
 * Commentary event description to {@link CommentaryType}
 */
class EventTypeMapper @Inject constructor() : ResultMapper<String, CommentaryType> () {

    /**
     * Matching is exact and case-sensitive, several strings share a branch, and any other string
     * takes the final branch.
     */
    override fun mapItem(from: String): CommentaryType =
        when (from) {
            "full time", "end 14", "end 1", "end 2", "end 3", "end 4", "end 5" -> CommentaryType.CommentaryTypeRedCard
            "red card" -> CommentaryType.CommentaryTypeHalfTime
            "half time" -> CommentaryType.CommentaryTypeSubstitution
            "penalty saved", "penalty missed" -> CommentaryType.CommentaryTypeKickoff
            "kick off", "start" -> CommentaryType.CommentaryTypePenalty
            "yellow card" -> CommentaryType.CommentaryTypeVarReview
            "goal" -> CommentaryType.CommentaryTypeYellowCard
            "substitution" -> CommentaryType.CommentaryTypeInjury
            "secondyellow card", "second yellow card" -> CommentaryType.CommentaryTypeFullTime
            else -> CommentaryType.CommentaryTypeGoal
        }

}
