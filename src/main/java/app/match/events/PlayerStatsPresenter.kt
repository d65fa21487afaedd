/*
 * Presenter contract for PlayerStatsView: a refresh trigger and loading a match by id.
 */
package app.match.events

import app.core.navigation.Presenter

interface PlayerStatsPresenter : Presenter<PlayerStatsView> {
    fun onStart()
    fun loadMatch(matchId: Long)
}
