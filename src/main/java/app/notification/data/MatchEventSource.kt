/*
 * Streams a LadderEntity Result for one competition and season, both given as Long ids.
 */
package app.notification.data

import app.result2.Result
import ladder.LadderEntity
import io.reactivex.Observable

interface MatchEventSource {
    fun fetchMatchEvents(competitionId: Long, seasonId: Long): Observable<Result<LadderEntity>>
}
