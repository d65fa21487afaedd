/*
 * Holds the data for one render: ladder groups and season, the selected entity, filter mode, odds
 * flag and optional odds details.
 */
package ladder2

import app.model.MatchContent
import app.model2.FootballEntity
import ladder.LadderEntity

data class LadderInfo(
        val ladderEntity: LadderEntity,
        val footballEntity: FootballEntity,
        val filterMode: LadderPresenter.FilterMode,
        val showOdds: Boolean,
        val oddsDetails: MatchContent.Details?
)
