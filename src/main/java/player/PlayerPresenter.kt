/*
 * Presenter contract for loading one player by publisher and id.
 */
package player

import app.core.navigation.Presenter

interface PlayerPresenter : Presenter<PlayerView> {
	fun loadPlayer(publisher: String, playerId: Long)
}
