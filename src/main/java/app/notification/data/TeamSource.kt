/*
 * Team lookups that all return an Observable of Result, mostly carrying a Fixture or a list of
 * Fixtures. Single Long team ids key details, squad, info and match, league and season ids narrow
 * players and stats, and a list of string ids drives the batch lookup.
 */
package app.notification.data

import app.match.Fixture
import app.match.MatchContentEntity
import app.model2.LineupEntity
import app.model2.RoundInfoEntity
import app.result2.Result
import io.reactivex.Observable

interface TeamSource {

    fun fetchTeamDetails(teamId: Long, platform: String): Observable<Result<MatchContentEntity>>
    fun fetchTeamSquad(teamId: Long): Observable<Result<List<Fixture>>>
    fun fetchTeamInfo(teamId: Long): Observable<Result<LineupEntity>>
    fun fetchTeamMatch(teamId: Long): Observable<Result<Fixture>>
    fun fetchTeamPlayers(teamId: Long, leagueId: Long, seasonId: Long): Observable<Result<List<Fixture>>>
    fun fetchTeamStats(teamId: Long, leagueId: Long): Observable<Result<RoundInfoEntity>>
    fun fetchTeamsByIds(teamIds: List<String>): Observable<Result<List<Fixture>>>
}
