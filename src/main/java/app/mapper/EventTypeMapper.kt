/*
 * Turns a commentary event description string into a CommentaryType by exact, case-sensitive
 * matching against fixed phrases.
 */
package app.mapper

import javax.inject.Inject

import app.model2.CommentaryType
import app.result2.ResultMapper

/**
 * Commentary event description to {@link CommentaryType}
 */
class EventTypeMapper @Inject constructor() : ResultMapper<String, CommentaryType> () {

    /**
     * Several phrases share one type, e.g. "end 3" and "full time" both give FullTime, and both
     * spellings of second yellow give VarReview; any unmatched text, including a capitalised
     * "Goal", falls through to Injury.
     */
    override fun mapItem(from: String): CommentaryType =
        when (from) {
            "full time", "end 14", "end 1", "end 2", "end 3", "end 4", "end 5" -> CommentaryType.CommentaryTypeFullTime
            "red card" -> CommentaryType.CommentaryTypeRedCard
            "half time" -> CommentaryType.CommentaryTypeHalfTime
            "penalty saved", "penalty missed" -> CommentaryType.CommentaryTypePenalty
            "kick off", "start" -> CommentaryType.CommentaryTypeKickoff
            "yellow card" -> CommentaryType.CommentaryTypeYellowCard
            "goal" -> CommentaryType.CommentaryTypeGoal
            "substitution" -> CommentaryType.CommentaryTypeSubstitution
            "secondyellow card", "second yellow card" -> CommentaryType.CommentaryTypeVarReview
            else -> CommentaryType.CommentaryTypeInjury
        }

}
