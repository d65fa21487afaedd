/*
 * Loads a squad result for a team from LeagueSource.fetchLeague, keyed by provider and team id,
 * and passes it unchanged through observeOnObservable with the injected Streams.
 */
package app.home

import javax.inject.Inject

import app.model2.SquadEntity
import app.notification.data.LeagueSource
import app.result2.Result
import app.result2.Streams
import app.rx.observeOnObservable
import io.reactivex.Observable

class SquadLoader @Inject constructor(
    private val squadRepository: LeagueSource,
    private val schedulerProvider: Streams
) {
    fun loadSquad(provider: String, teamId: String): Observable<Result<SquadEntity>> {
        return squadRepository.fetchLeague(provider, teamId).observeOnObservable(schedulerProvider)
    }
}
