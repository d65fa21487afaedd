/*
 * Presenter contract for a squad screen, told which player was chosen and that player's team id.
 */
package app.squad

import app.core.navigation.Presenter

interface SquadPlayerAction : Presenter<SquadView> {

	fun onSquadPlayerSelected(playerId: Long, playerName: String, teamId: Int)
}
