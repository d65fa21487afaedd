/*
 * Provides league teams from a local and a remote FootballDataStore, merged and with repeated
 * results dropped, and can convert those teams into DomesticTeam models for a publisher.
 */
package app.repository2

import app.config.AppConfigRepository
import app.datastore.FootballDataStore
import app.mapper.FootballEntityMapper
import app.match.TeamEntity
import app.model2.FootballEntity
import app.notification.data.PlayerSource
import app.result2.Result
import app.rx.mapResult
import io.reactivex.Observable

class FootballEntityRepositoryImpl(
    private val localDataStore: FootballDataStore,
    private val remoteDataStore: FootballDataStore,
    private val footballEntityMapper: FootballEntityMapper,
    private val firebaseConfig: AppConfigRepository
) : PlayerSource {

    override fun fetchPlayerStats(
        leagueId: Long,
        season: Long
    ): Observable<Result<List<TeamEntity>>> {
        // The store calls already return Observables, so no toObservable is needed here. Only
        // distinct is applied, which drops any Result equal to an earlier one.
        return localDataStore.getTeams(leagueId, season)
            .mergeWith(remoteDataStore.getTeams(leagueId, season))
            .distinct()
    }

    override fun fetchPlayerMatches(
        leagueId: Long,
        season: Long,
        publisher: String
    ): Observable<Result<List<FootballEntity.DomesticTeam>>> {
        // Reuses fetchPlayerStats, so every merged result is mapped. The favourite team colour is
        // read from the config once per team on every emission, with no caching.
        return fetchPlayerStats(leagueId, season).mapResult { list ->
            list.map { teamEntity ->
                footballEntityMapper.createTeamEntity(
                    teamEntity, leagueId, season, publisher,
                    firebaseConfig.getFavouriteTeamColor(teamEntity.id)
                )
            }
        }
    }
}
