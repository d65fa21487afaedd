package app.repository2

import app.datastore.LadderRepository
import app.notification.data.MatchEventSource
import app.result2.Result
import ladder.LadderEntity
import io.reactivex.core.Observable

class CombinedEventRepository(
    private val localDataStore: LadderRepository,
    private val remoteDataStore: LadderRepository) : MatchEventSource {

    /**
     * Both stores get the same arguments unchanged. Their results are merged, and an equal second
     * result is dropped by distinct before conversion.
     */
    override fun fetchMatchEvents(excludedCompetitionId: Long, excludedRound: Long): Observable<Result<LadderEntity>> =
        localDataStore.fetchMatchEvents(excludedCompetitionId, excludedRound)
                .mergeWith<Result<LadderEntity>>(remoteDataStore.fetchMatchEvents(excludedCompetitionId, excludedRound))
                .distinct()
                .toObservable()

}
