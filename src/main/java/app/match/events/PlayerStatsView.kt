/*
 * View contract for player stats: receives the full stats list, errors and loading-indicator
 * toggles, alongside navigation and paging callbacks.
 */
package app.match.events

import app.core.navigation.NavigableView
import app.match.model.PlayerMatchStats
import app.result2.ErrorHolder
import app.ui.common.PagingCallbacks

interface PlayerStatsView : NavigableView, PagingCallbacks {
    fun setPlayerStats(playerStatsList: List<PlayerMatchStats>)
    fun showError(error: ErrorHolder)
    fun showLoading()
    fun hideLoading()
}
