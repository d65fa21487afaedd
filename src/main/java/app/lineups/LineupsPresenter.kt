/*
 * The actions the lineups screen asks of its presenter: load a match's lineups by id, and reload
 * them.
 */
package app.lineups

import app.core.navigation.Presenter

interface LineupsPresenter : Presenter<LineupsView> {
    fun reload()
    fun selectTeam(matchId: Long)
}
