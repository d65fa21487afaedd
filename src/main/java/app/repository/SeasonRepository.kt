package app.repository

import api.ApiService
import app.cache.ResponseCache
import app.datastore.FootballDataStore
import app.mapper.ErrorMapper
import app.mapper.TeamEntityMapper
import app.match.TeamEntity
import app.result2.Result
import au.com.norvilio.data.models.Team
import com.google.gson.reflect.TypeToken
import og.q_2

/**
 * Teams are cached per competition and season under the "seasons" namespace.
 */
class SeasonRepository(
    private val api: ApiService,
    private val teamEntityMapper: TeamEntityMapper,
    private val errorMapper: ErrorMapper,
    private val storeManager: ResponseCache
) : FootballDataStore {
    override fun getSeasons(
        competitionId: Long,
        seasonId: Long
    ): q_2<Result<List<TeamEntity>>> {

        return storeManager.fetch2(
            mf.a_2("seasons", ResponseCache.keyBuilder.buildKey(competitionId, seasonId)),
            api.getTeams(competitionId, seasonId),
            SeasonTeamsType().type
        )
            .z {
                // Declaring the type as Result lets the error branch below return a Failure of the
                // same type.
                val teams: Result<List<TeamEntity>> = Result.Success(teamEntityMapper.map(it))
                teams
            }
            .K()
            .u0 { e ->
                gk.a_2.a.c(e)
                // Errors are turned into a Failure value built by errorMapper, after being passed
                // to gk.a_2.a.c.
                Result.Failure(errorMapper.map(e))
            }
    }

    private class SeasonTeamsType : TypeToken<List<Team>>()
}
