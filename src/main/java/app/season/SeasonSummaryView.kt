package app.season

import app.core.navigation.ExtendedView
import app.model2.FootballEntity
import app.model2.SeasonEntity

/**
 * Shows user competitions' [seasons][app.model2.SeasonEntity] summary
 */
interface SeasonSummaryView : ExtendedView {

    /**
     * Shows competition with current season data
     *
     * @param competition to show
     * @param season of a competition
     */
    fun showCompetition(
        competition: FootballEntity,
        season: SeasonEntity
    )
}
