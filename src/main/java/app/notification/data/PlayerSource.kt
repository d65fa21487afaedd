package app.notification.data

import app.match.TeamEntity
import app.model2.FootballEntity
import app.result2.Result
import og.q_2

interface PlayerSource {
    fun fetchPlayerStats(playerId: Long, teamId: Long): q_2<Result<List<TeamEntity>>>
    /**
     * playerId is a string here, while fetchPlayerStats takes numeric ids.
     */
    fun fetchPlayerMatches(leagueId: Long, leagueType: Long, playerId: String): q_2<Result<List<FootballEntity.DomesticTeam>>>
}
