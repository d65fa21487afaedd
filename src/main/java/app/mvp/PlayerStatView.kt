/*
 * Callbacks the presenter drives: loading on and off, an error, an empty state, or stats to
 * render.
 */
package app.mvp

import app.core.navigation.NavigableView
import app.result2.ErrorHolder
import app.stats.entity.PlayerStatEntity

interface PlayerStatView : NavigableView {
    fun showError(error: ErrorHolder)
    fun showLoading()
    fun hideLoading()
    fun showEmpty()
    fun showStats(data: List<PlayerStatEntity>)
}
