/*
 * Bundles every player's stats for one competition and season in a list.
 */
package app.stats.entity

import app.model2.CompetitionEntity
import app.model2.SeasonEntity

data class PlayersStatsEntity(
    val competition: CompetitionEntity,
    val season: SeasonEntity,
    val stats: List<PlayerStatsEntity>
)
