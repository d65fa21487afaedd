/*
 * Declares loading a player by provider and id, and re-delivering that player on refresh.
 */
package player2

import app.core.navigation.Presenter

interface PlayerProfilePresenter : Presenter<PlayerProfileView> {
    fun refresh()
    fun loadPlayer(publisher: String, playerId:Long)
}
