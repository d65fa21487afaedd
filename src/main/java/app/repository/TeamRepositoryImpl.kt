/*
 * Loads the teams of one competition season through the response cache as a stream of Result
 * values. The key joins competitionId and seasonId under the "seasons" name. The Team list is read
 * with its Gson list type and mapped to TeamEntity values. Errors then pass through
 * singleMapErrors with errorMapper.
 */
package app.repository

import javax.inject.Inject

import api.ApiService
import com.nytimes.android.external.store3.base.impl.BarCode
import app.cache.ResponseCache
import app.datastore.FootballDataStore
import app.mapper.ErrorMapper
import app.mapper.TeamEntityMapper
import app.match.TeamEntity
import app.result.operators.singleMapErrors
import app.result2.Result
import au.com.norvilio.data.models.Team
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable

class TeamRepositoryImpl @Inject constructor(
    private val api: ApiService,
    private val teamEntityMapper: TeamEntityMapper,
    private val errorMapper: ErrorMapper,
    private val storeManager: ResponseCache
) : FootballDataStore {

    /**
     * The subclass keeps the Team element type of the list at runtime, which a plain class literal
     * cannot carry.
     */
    private class TeamListTypeToken : TypeToken<List<Team>>()

    override fun getTeams(
        competitionId: Long,
        seasonId: Long
    ): Observable<Result<List<TeamEntity>>> {
        val key = ResponseCache.join(competitionId, seasonId)
        val cacheKey = BarCode("seasons", key)
        return storeManager.read<List<Team>>(
            cacheKey,
            api.getTeams(competitionId, seasonId),
            TeamListTypeToken().type
        )
            .map {
                teamEntityMapper.mapList(it)
            }
            .singleMapErrors(errorMapper)
            .toObservable()
    }

}
