/*
 * Bundles every team's season stats for one competition and season as a list.
 */
package app.stats.entity

import app.model2.CompetitionEntity
import app.model2.SeasonEntity

data class SeasonTeamsStatsEntity(
    val competition: CompetitionEntity,
    val season: SeasonEntity,
    val stats: List<SeasonTeamStatsEntity>
)
