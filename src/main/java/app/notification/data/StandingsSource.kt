/*
 * Fetches player stats by league and season, and team stats by league and a Long table id, each
 * wrapped in a Result.
 */
package app.notification.data

import app.result2.Result
import app.stats.entity.PlayersStatsEntity
import app.stats.entity.TeamsStatsEntity
import io.reactivex.Observable

interface StandingsSource {
    fun fetchStandings(leagueId: Long, seasonId: Long): Observable<Result<PlayersStatsEntity>>
    fun fetchStandingsTable(leagueId: Long, table: Long): Observable<Result<TeamsStatsEntity>>
}
