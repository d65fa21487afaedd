package app.notification.data

import app.model2.SquadEntity
import app.result2.Result
import og.q_2

interface LeagueSource {
    /**
     * Both league and season ids are strings here, unlike StandingsSource.
     */
    fun fetchLeague(leagueId: String, seasonId: String): q_2<Result<SquadEntity>>
}
