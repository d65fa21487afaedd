/*
 * Answers match-event requests by querying a local and a remote ladder store with the same two ids
 * and combining both answers into one stream.
 */
package app.repository2

import app.datastore.LadderDataStore
import app.notification.data.MatchEventSource
import app.result2.Result
import ladder.LadderEntity
import io.reactivex.Observable

class CombinedEventRepository(
    private val localDataStore: LadderDataStore,
    private val remoteDataStore: LadderDataStore) : MatchEventSource {

    /**
     * Both stores are subscribed together, so results arrive in whichever order they emit;
     * distinct drops any Result equal to one already emitted.
     */
    override fun fetchMatchEvents(excludedCompetitionId: Long, excludedRound: Long): Observable<Result<LadderEntity>> =
        localDataStore.getLadder(excludedCompetitionId, excludedRound).toObservable()
                .mergeWith(remoteDataStore.getLadder(excludedCompetitionId, excludedRound).toObservable())
                .distinct()

}
