/*
 * Holds one team's statistics. Every field is nullable, with counts as Long and ratios such as
 * goal conversion as Float.
 */
package au.com.norvilio.data.models.teamstats

data class TeamStats(
    val team_id: Long?,
    val goals: Long?,
    val goal_conversion: Float?,
    val goals_conceded: Long?,
    val total_shots: Long?,
    val clean_sheets: Long?,
    val passing_accuracy: Float?,
    val total_passes: Long?,
    val total_fouls_conceded: Long?,
    val yellow_cards: Long?,
    val total_red_cards: Long?
)
