/*
 * Callbacks a presenter uses to drive the match detail screen: error dialog, loading spinner,
 * empty state and stat rows.
 */
package app.favourites.presenter

import app.core.navigation.NavigableView
import app.leaders.PlayerLeaders
import app.result2.ErrorHolder

interface MatchDetailView : NavigableView {
    fun showError(error: ErrorHolder)
    fun showLoading()
    fun hideLoading()
    fun showEmptyState()
    fun hideEmptyState()
    fun showMatchData(data: PlayerLeaders.PlayersStatsInfo)
}
