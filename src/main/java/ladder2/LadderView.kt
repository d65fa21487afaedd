/*
 * Callbacks the presenter drives on the standings screen: loading, empty and error states, header,
 * rows and odds details, each given ready-made data.
 */
package ladder2

import app.core.navigation.NavigableView
import app.model.MatchContent
import app.model2.FootballEntity
import app.result2.ErrorHolder

interface LadderView : NavigableView {

	fun hideEmpty()

	fun showEmpty()

	fun showFootball(footballEntity: FootballEntity?)

	fun showOddsDetails(oddsDetails: MatchContent.Details)

	fun resetOdds()

	fun showHeader(info: LadderInfo)

	fun hideList()

	fun showLoading()

	fun hideLoading()

	fun showError(error: ErrorHolder)

	fun showStandings(info: LadderInfo)
}
