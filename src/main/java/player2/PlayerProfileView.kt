/*
 * Display callbacks driven by the player profile presenter. The header and stats are shown
 * separately, and loading and errors are reported through their own methods.
 */
package player2

import app.model2.PlayerEntity
import app.core.navigation.NavigableView
import app.result2.ErrorHolder

interface PlayerProfileView : NavigableView {
    fun showPlayerHeader(player: PlayerEntity)
    fun showPlayerStats(player: PlayerEntity)
    fun showLoading()
    fun showError(error: ErrorHolder)
    fun hideLoading()
}
