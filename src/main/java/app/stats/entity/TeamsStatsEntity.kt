/*
 * Holds team statistics for one competition and season.
 */
package app.stats.entity

import app.model2.CompetitionEntity
import app.model2.SeasonEntity

data class TeamsStatsEntity(val competition: CompetitionEntity, val season:SeasonEntity, val stats : List<TeamStatEntity>)
