/*
 * Actions the match screen fragment asks of its presenter.
 */
package app.match.pager

import app.core.navigation.Presenter

interface MatchCentreMasterPresenter : Presenter<MatchCentreMasterView> {
    fun setMatchId(matchId: Long)
    fun load()
    fun showMatchScores()
}
