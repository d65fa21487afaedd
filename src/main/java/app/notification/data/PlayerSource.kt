/*
 * Player lookups returning Observable Results: stats by player and team ids, and DomesticTeam
 * lists by league, Long league type and string player id.
 */
package app.notification.data

import app.match.TeamEntity
import app.model2.FootballEntity
import app.result2.Result
import io.reactivex.Observable

interface PlayerSource {
    fun fetchPlayerStats(playerId: Long, teamId: Long): Observable<Result<List<TeamEntity>>>
    fun fetchPlayerMatches(leagueId: Long, leagueType: Long, playerId: String): Observable<Result<List<FootballEntity.DomesticTeam>>>
}
