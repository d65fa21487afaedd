/*
 * Holds one competition's ladder for a season, split into named groups of rows.
 */
package ladder

import app.model2.CompetitionEntity
import app.model2.SeasonEntity

data class LadderEntity(val competition: CompetitionEntity, val season: SeasonEntity, val groups: List<LadderGroupEntity>)
