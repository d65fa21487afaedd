/*
 * Loads a player as a Result by passing the provider and player id to
 * CompetitionSource.fetchCompetition and observing on the Streams scheduler.
 */
package app.home

import javax.inject.Inject

import app.model2.PlayerEntity
import app.notification.data.CompetitionSource
import app.result2.Result
import app.result2.Streams
import app.rx.observeOnObservable
import io.reactivex.Observable

class PlayerUseCase @Inject constructor(
    private val playerRepository: CompetitionSource,
    private val schedulerProvider: Streams,
) {

    fun observePlayer(provider: String, playerId: Long): Observable<Result<PlayerEntity>> {
        // Results pass through untouched.
        return playerRepository.fetchCompetition(provider, playerId).observeOnObservable(schedulerProvider)
    }
}
