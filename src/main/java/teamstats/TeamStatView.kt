/*
 * Lists what the team stat presenter may ask of its screen: errors, spinner state, competition
 * name and ranking rows.
 */
package teamstats

import app.core.navigation.NavigableView
import app.result2.ErrorHolder
import app.stats.entity.SeasonTeamStatEntity

interface TeamStatView : NavigableView {

	fun showError(error: ErrorHolder)

	fun showLoading()

	fun hideLoading()

	fun showFootballName(footballShortName: String)

	fun showStats(data: List<SeasonTeamStatEntity>)
}
