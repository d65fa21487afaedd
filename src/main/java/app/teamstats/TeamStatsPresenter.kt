/*
 * Presenter contract for reloading stats or loading them for one id.
 */
package app.teamstats

import app.core.navigation.Presenter

interface TeamStatsPresenter : Presenter<TeamStatsView> {
    fun reload()

    fun loadStats(footballId: Long, isTeam: Boolean)
}
