/*
 * Declares the team stat presenter, which loads a ranking and retries it.
 */
package teamstats

import app.core.navigation.Presenter
import app.stats.entity.TeamStatType

interface TeamStatContract : Presenter<TeamStatView> {

	fun loadTeamStats(footballId: Long, statType: TeamStatType)

	fun onRetry()
}
