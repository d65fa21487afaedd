/*
 * Reads team and player statistics for one competition and season through the response cache, maps
 * each into its entity, and turns errors into a Result with singleMapErrors.
 */
package app.repository

import javax.inject.Inject

import api.ApiService
import app.cache.ResponseCache
import app.mapper.ErrorMapper
import app.mapper.PlayerStatsMapper2
import app.mapper.TeamStatsEntityMapper
import app.result2.Result
import app.result.operators.singleMapErrors
import app.datastore.MatchStatsDataStore
import app.stats.entity.PlayersStatsEntity
import app.stats.entity.TeamsStatsEntity
import au.com.norvilio.data.models.playerstats.PlayerStats
import au.com.norvilio.data.models.teamstats.TeamStatsResponse
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import com.nytimes.android.external.store3.base.impl.BarCode

class StatsRepository @Inject constructor(
  private val api: ApiService,
  private val teamsStatsMapper: TeamStatsEntityMapper,
  private val playersStatsEntityMapper: PlayerStatsMapper2,
  private val errorMapper: ErrorMapper,
  private val storeManager: ResponseCache
) : MatchStatsDataStore {
  override fun getTeamStats(competitionId: Long, seasonId: Long): Single<Result<TeamsStatsEntity>> {
    // Both methods build the same key from competitionId and seasonId, for example join(1, 2) in
    // each. They are kept apart only by the "team_stats" and "player_stats" types.
    return storeManager.read<TeamStatsResponse>(
      BarCode("team_stats", ResponseCache.join(competitionId, seasonId)),
      api.getStats(competitionId, seasonId),
      TeamStatsType().type
    )
      .map { response: TeamStatsResponse -> teamsStatsMapper.map(response) }
      .singleMapErrors(errorMapper)
  }

  override fun getPlayerStats(
    competitionId: Long,
    seasonId: Long
  ): Single<Result<PlayersStatsEntity>> {
    return storeManager.read<PlayerStats>(
      BarCode("player_stats", ResponseCache.join(competitionId, seasonId)),
      api.getPlayerStats(competitionId, seasonId),
      PlayerStatsType().type
    )
      .map { playerStats: PlayerStats -> playersStatsEntityMapper.map(playerStats) }
      .singleMapErrors(errorMapper)
  }

  /**
   * These TypeToken subclasses carry the response types to the cache through .type:
   * PlayerStatsType for getPlayerStats and TeamStatsType for getTeamStats.
   */
  class PlayerStatsType : TypeToken<PlayerStats>()
  class TeamStatsType : TypeToken<TeamStatsResponse>()
}
