/*
 * Reads player and team statistics for a competition season from a local and a remote
 * MatchStatsDataStore. It merges both answers into one Observable that completes once both stores
 * finish.
 */
package app.repository2

import app.datastore.MatchStatsDataStore
import app.notification.data.StandingsSource
import app.result2.Result
import app.stats.entity.PlayersStatsEntity
import app.stats.entity.TeamsStatsEntity
import io.reactivex.Observable

class MatchStatsRepositoryImpl(
    private val localDataStore: MatchStatsDataStore,
    private val remoteDataStore: MatchStatsDataStore
) : StandingsSource {

    override fun fetchStandings(
        competitionId: Long,
        season: Long
    ): Observable<Result<PlayersStatsEntity>>
        = localDataStore.getPlayerStats(competitionId, season).toObservable()
            .mergeWith(remoteDataStore.getPlayerStats(competitionId, season).toObservable())
            .distinctUntilChanged()
            .distinct()

    override fun fetchStandingsTable(
        competitionId: Long,
        season: Long
    ): Observable<Result<TeamsStatsEntity>>
        = localDataStore.getTeamStats(competitionId, season).toObservable()
            .mergeWith(remoteDataStore.getTeamStats(competitionId, season).toObservable())
            .distinctUntilChanged()
            .distinct()
}
