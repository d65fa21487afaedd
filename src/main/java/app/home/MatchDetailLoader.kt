/*
 * Loads the lineup result for one match id from TeamSource.fetchTeamInfo and passes it through
 * observeOnObservable with the injected Streams, adding no transformation of its own.
 */
package app.home

import javax.inject.Inject

import app.notification.data.TeamSource
import app.model2.LineupEntity
import app.result2.Result
import app.result2.Streams
import app.rx.observeOnObservable
import io.reactivex.Observable

class MatchDetailLoader @Inject constructor(
    private val matchesRepository: TeamSource,
    private val schedulerProvider: Streams
) {
    fun loadMatch(id: Long): Observable<Result<LineupEntity>> {
        return matchesRepository.fetchTeamInfo(id).observeOnObservable(schedulerProvider)
    }
}
