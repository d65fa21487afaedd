/*
 * Callbacks the presenter uses to render stats, errors, the loading spinner and the empty state.
 */
package app.teamstats

import app.leaders.TeamStatsProvider
import app.core.navigation.NavigableView
import app.result2.ErrorHolder

interface TeamStatsView : NavigableView {
    fun showStats(data: TeamStatsProvider.TeamStatsInfo)

    fun showError(error: ErrorHolder)

    fun showLoading()

    fun hideLoading()

    fun showEmpty()
}
