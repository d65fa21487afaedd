/*
 * Presenter contract for a MatchCentreView: a start trigger and loading a match by id.
 */
package app.match.events

import app.core.navigation.Presenter

interface MatchCentrePresenter : Presenter<MatchCentreView> {
    fun onStart()
    fun loadMatch(matchId: Long)
}
