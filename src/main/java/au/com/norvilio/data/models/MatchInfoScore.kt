/*
 * Holds one side's score and shootout score, either possibly null.
 */
package au.com.norvilio.data.models

data class MatchInfoScore(
    val score: Int?,
    val shootoutScore: Int?
)
