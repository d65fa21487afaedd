/*
 * Streams a PlayerEntity Result for a string competition id and a Long season id.
 */
package app.notification.data

import app.model2.PlayerEntity
import app.result2.Result
import io.reactivex.Observable

interface CompetitionSource {
    fun fetchCompetition(competitionId: String, seasonId: Long): Observable<Result<PlayerEntity>>
}
