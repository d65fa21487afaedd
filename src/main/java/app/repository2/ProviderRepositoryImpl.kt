/*
 * Fetches a player profile for a provider and id from a local and a remote PlayerRepository. It
 * merges both streams and drops any Result equal to one already emitted.
 */
package app.repository2

import app.datastore.PlayerRepository
import app.model2.PlayerEntity
import app.notification.data.CompetitionSource
import app.result2.Result
import io.reactivex.Observable

class ProviderRepositoryImpl(
    private val localDataStore: PlayerRepository,
    private val remoteDataStore: PlayerRepository
) : CompetitionSource {
    override fun fetchCompetition(
        provider: String,
        competitionId: Long
    ): Observable<Result<PlayerEntity>> =
        localDataStore.fetchPlayerProfile(provider, competitionId)
            .mergeWith(remoteDataStore.fetchPlayerProfile(provider, competitionId))
            .distinct()
}
