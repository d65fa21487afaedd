/*
 * Wraps one repository call, fetchPlayerMatches, that yields domestic teams as Result values, and
 * passes its emissions through observeOnObservable with the streams provider.
 */
package favourites

import javax.inject.Inject

import app.result2.Result
import app.result2.Streams
import app.rx.observeOnObservable
import app.model2.FootballEntity
import app.notification.data.PlayerSource
import io.reactivex.Observable

class GetFootballSeasonTeams @Inject constructor(
    private val seasonsRepository: PlayerSource,
    private val schedulerProvider: Streams
) {
    /**
     * Arguments pass through unchanged; FavouritesUseCase supplies an item's id, activeSeasonId
     * and publisher, and drops any non-Success result.
     */
    fun getTeams(
        roundId: Long,
        stageId: Long,
        publisher: String
    ): Observable<Result<List<FootballEntity.DomesticTeam>>> {
        return seasonsRepository.fetchPlayerMatches(
            roundId,
            stageId,
            publisher
        )
            .observeOnObservable(schedulerProvider)
    }
}
