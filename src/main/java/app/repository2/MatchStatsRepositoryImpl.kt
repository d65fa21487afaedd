package app.repository2

import app.datastore.MatchStatsDataStore
import app.notification.data.StandingsSource
import app.result2.Result
import app.stats.entity.PlayersStatsEntity
import app.stats.entity.TeamsStatsEntity
import io.reactivex.Observable

/**
 * Both standings calls merge local and remote emissions in arrival order. distinct() keeps every
 * value seen, so an equal result arriving later from either store is never emitted again.
 */
class MatchStatsRepositoryImpl(
    private val localDataStore: MatchStatsDataStore,
    private val remoteDataStore: MatchStatsDataStore
) : StandingsSource {

    override fun fetchStandings(
        competitionId: Long,
        season: Long
    ): Observable<Result<PlayersStatsEntity>>
        = localDataStore.fetchStandings(competitionId, season)
            .mergeWith(remoteDataStore.fetchStandings(competitionId, season))
            .distinctUntilChanged()
            .distinct()

    override fun fetchStandingsTable(
        competitionId: Long,
        season: Long
    ): Observable<Result<TeamsStatsEntity>>
        = localDataStore.fetchStandingsTable(competitionId, season)
            .mergeWith(remoteDataStore.fetchStandingsTable(competitionId, season))
            .distinctUntilChanged()
            .distinct()
}
