/*
 * Serves team and player statistics for a competition and season, each read through the response
 * cache and mapped into an entity. Both methods build the same joined key from competitionId and
 * seasonId, but under different namespaces, so the two kinds of statistics are cached apart.
 * singleMapErrors then turns each outcome into a Result using errorMapper.
 */
package app.repository

import javax.inject.Inject

import api.ApiService
import app.cache.ResponseCache
import app.datastore.MatchStatsDataStore
import app.mapper.ErrorMapper
import app.mapper.PlayerStatsMapper2
import app.mapper.TeamStatsEntityMapper
import app.result2.Result
import app.result.operators.singleMapErrors
import app.stats.entity.PlayersStatsEntity
import app.stats.entity.TeamsStatsEntity
import au.com.norvilio.data.models.playerstats.PlayerStats
import au.com.norvilio.data.models.teamstats.TeamStatsResponse
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import com.nytimes.android.external.store3.base.impl.BarCode

class StatsRepositoryImpl @Inject constructor(
    private val api: ApiService,
    private val teamsStatsMapper: TeamStatsEntityMapper,
    private val playersStatsEntityMapper: PlayerStatsMapper2,
    private val errorMapper: ErrorMapper,
    private val storeManager: ResponseCache
) : MatchStatsDataStore {

    override fun getTeamStats(competitionId: Long, seasonId: Long): Single<Result<TeamsStatsEntity>> {
        val key = ResponseCache.join(competitionId, seasonId)

        // The "team_stats" namespace keeps this entry apart from player stats that share the same
        // competition and season key.
        val cacheKey = BarCode("team_stats", key)
        val apiCall = api.getStats(competitionId = competitionId, seasonId = seasonId)

        // The TypeToken supplies TeamStatsResponse as a runtime Type for deserializing the cached
        // or fetched response.
        val data = storeManager.fetch<TeamStatsResponse>(cacheKey, apiCall, TeamStatsType().type)
        return data
            .map { teamsStatsMapper.map(it) }
            .singleMapErrors(errorMapper)

    }

    override fun getPlayerStats(competitionId: Long, seasonId: Long): Single<Result<PlayersStatsEntity>> {
        val key = ResponseCache.join(competitionId, seasonId)
        val cacheKey = BarCode("player_stats", key)

        val apiCall = api.getPlayerStats(competitionId = competitionId, seasonId = seasonId)

        // Follows the same flow as the team stats method: cache lookup, entity mapping, then
        // errors wrapped into a Result instead of failing the Single.
        val resutls = storeManager.fetch<PlayerStats>(cacheKey, apiCall, PlayerStatsType().type)
            .map { playersStatsEntityMapper.map(it) }
            .singleMapErrors(errorMapper)

        return resutls
    }

    /**
     * Each subclass captures its response type at runtime so the cache can deserialize it.
     */
    class TeamStatsType : TypeToken<TeamStatsResponse>()
    class PlayerStatsType : TypeToken<PlayerStats>()

}
