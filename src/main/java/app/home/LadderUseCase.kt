/*
 * Fetches the ladder for an entity's competition and season from MatchEventSource, moving
 * emissions onto the Streams scheduler.
 */
package app.home

import javax.inject.Inject

import app.model2.FootballEntity
import app.model2.getCompetitionId
import app.notification.data.MatchEventSource
import app.result2.Result
import app.result2.Streams
import app.rx.observeOnObservable
import ladder.LadderEntity
import io.reactivex.Observable

class LadderUseCase @Inject constructor(
    private val laddersRepository: MatchEventSource,
    private val schedulerProvider: Streams,
) {

    fun observeLadder(footballEntity: FootballEntity): Observable<Result<LadderEntity>> {
        // Both keys come from the entity: its competition id first, then its activeSeasonId.
        return laddersRepository.fetchMatchEvents(footballEntity.getCompetitionId(), footballEntity.activeSeasonId)
            .observeOnObservable(schedulerProvider)
    }
}
