/*
 * The callbacks a lineups presenter uses to drive the screen: loading indicator, empty state,
 * errors, and delivery of a match's lineup data.
 */
package app.lineups

import app.core.navigation.NavigableView
import app.model2.LineupEntity
import app.result2.ErrorHolder
import app.ui.common.PagingCallbacks

interface LineupsView : NavigableView, PagingCallbacks {
    fun showError(error: ErrorHolder)
    fun showLoading()
    fun hideLoading()
    fun hideEmptyState()
    fun showEmptyState()
    fun showLineups(lineupEntity: LineupEntity)
}
