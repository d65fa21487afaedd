/*
 * Streams a SquadEntity Result for a league and season, both given as strings.
 */
package app.notification.data

import app.model2.SquadEntity
import app.result2.Result
import io.reactivex.Observable

interface LeagueSource {
    fun fetchLeague(leagueId: String, seasonId: String): Observable<Result<SquadEntity>>
}
