/*
 * Fetches the teams of a competition season through storeManager and returns them as an Observable
 * of Result. The BarCode uses the "seasons" category keyed by competition and season, the api call
 * is the source and SeasonTeamsType supplies the Gson type. The mapped list is wrapped in
 * Result.Success.
 */
package app.repository

import javax.inject.Inject

import api.ApiService
import app.cache.ResponseCache
import app.datastore.FootballDataStore
import app.mapper.ErrorMapper
import app.mapper.TeamEntityMapper
import app.match.TeamEntity
import app.result2.Result
import au.com.norvilio.data.models.Team
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import com.nytimes.android.external.store3.base.impl.BarCode
import timber.log.Timber

class SeasonRepository @Inject constructor(
    private val api: ApiService,
    private val teamEntityMapper: TeamEntityMapper,
    private val errorMapper: ErrorMapper,
    private val storeManager: ResponseCache
) : FootballDataStore {
    override fun getTeams(
        competitionId: Long,
        seasonId: Long
    ): Observable<Result<List<TeamEntity>>> {

        return storeManager.fetch<List<Team>>(
            BarCode("seasons", ResponseCache.join(competitionId, seasonId)),
            api.getTeams(competitionId, seasonId),
            SeasonTeamsType().type
        )
            .map {
                val teams: Result<List<TeamEntity>> = Result.Success(teamEntityMapper.mapList(it))
                teams
            }
            .toObservable()
            .onErrorReturn { e ->
                Timber.e(e)
                // Errors are turned into a Failure value built by errorMapper, after being passed
                // to Timber.e.
                Result.Failure(errorMapper.map(e))
            }
    }

    /**
     * Keeps List<Team> as a runtime Type for reading the response.
     */
    private class SeasonTeamsType : TypeToken<List<Team>>()
}
