/*
 * Copies one team's statistics from the snake_case response into a TeamStatEntity. Each missing
 * value is replaced with zero, and so is every field when the whole stats object is null.
 */
package app.mapper

import javax.inject.Inject

import app.result2.Mapper
import app.stats.entity.TeamStatEntity
import au.com.norvilio.data.models.teamstats.TeamStats

class TeamStatsMapper @Inject constructor(): Mapper<TeamStats?, TeamStatEntity>() {
    override fun mapItem(stats: TeamStats?): TeamStatEntity =
            TeamStatEntity(
                    id = stats?.team_id ?: 0,
                    goals = stats?.goals ?: 0,
                    goalConversion = stats?.goal_conversion ?: 0.0f,
                    goalsConceded = stats?.goals_conceded ?: 0,
                    totalShots = stats?.total_shots ?: 0,
                    cleanSheets = stats?.clean_sheets ?: 0,
                    passingAccuracy = stats?.passing_accuracy ?: 0.0f,
                    totalPasses = stats?.total_passes ?: 0,
                    totalFoulsConceded = stats?.total_fouls_conceded ?: 0,
                    yellowCards = stats?.yellow_cards ?: 0,
                    totalRedCards = stats?.total_red_cards ?: 0
            )
}
