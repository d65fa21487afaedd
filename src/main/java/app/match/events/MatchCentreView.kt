/*
 * View contract that toggles loading and empty-state displays and renders a list of team
 * statistics, alongside navigation and paging callbacks.
 */
package app.match.events

import app.core.navigation.NavigableView
import app.match.TeamStatistic
import app.ui.common.PagingCallbacks

interface MatchCentreView : NavigableView, PagingCallbacks {
    fun showLoading()
    fun hideLoading()
    fun showEmptyState()
    fun hideEmptyState()
    fun showItems(items: List<out TeamStatistic>)
}
