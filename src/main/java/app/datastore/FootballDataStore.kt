package app.datastore

import app.match.TeamEntity
import app.result2.Result
import io.reactivex.Observable

/** The teams of a competition season. */
interface FootballDataStore {
    fun getTeams(competitionId: Long, seasonId: Long): Observable<Result<List<TeamEntity>>>
}
