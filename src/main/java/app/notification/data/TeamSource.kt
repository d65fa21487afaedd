package app.notification.data

import app.match.Fixture
import app.match.MatchContentEntity
import app.model2.LineupEntity
import app.model2.RoundInfoEntity
import app.result2.Result
import og.q_2

/**
 * Every call is keyed by a numeric team id except fetchTeamsByIds, which takes string ids.
 * fetchTeamPlayers also needs league and season ids.
 */
interface TeamSource {

    fun fetchTeamDetails(teamId: Long, platform: String): q_2<Result<MatchContentEntity>>
    fun fetchTeamSquad(teamId: Long): q_2<Result<List<Fixture>>>
    fun fetchTeamInfo(teamId: Long): q_2<Result<LineupEntity>>
    fun fetchTeamMatch(teamId: Long): q_2<Result<Fixture>>
    fun fetchTeamPlayers(teamId: Long, leagueId: Long, seasonId: Long): q_2<Result<List<Fixture>>>
    fun fetchTeamStats(teamId: Long, leagueId: Long): q_2<Result<RoundInfoEntity>>
    fun fetchTeamsByIds(teamIds: List<String>): q_2<Result<List<Fixture>>>
}
