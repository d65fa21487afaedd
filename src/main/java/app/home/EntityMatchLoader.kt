/*
 * Loads a round-info result for one football entity from TeamSource and hands the stream on
 * through observeOnObservable with the injected Streams.
 */
package app.home

import javax.inject.Inject

import app.model2.FootballEntity
import app.model2.RoundInfoEntity
import app.model2.getCompetitionId
import app.notification.data.TeamSource
import app.result2.Result
import app.result2.Streams
import app.rx.observeOnObservable
import io.reactivex.Observable

class EntityMatchLoader @Inject constructor(
    private val matchesRepository: TeamSource,
    private val schedulerProvider: Streams
) {
    fun loadEntityMatch(footballEntity: FootballEntity): Observable<Result<RoundInfoEntity>> {
        // Both keys come from the same entity: the competition id is derived by getCompetitionId,
        // and the season is the entity's activeSeasonId.
        return matchesRepository.fetchTeamStats(footballEntity.getCompetitionId(), footballEntity.activeSeasonId)
            .observeOnObservable(schedulerProvider)
    }
}
