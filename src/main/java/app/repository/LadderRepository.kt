/*
 * Loads a competition season's ladder through storeManager, maps it to a LadderEntity and wraps
 * the outcome in a Result. getLadder passes storeManager a BarCode keyed by competition and
 * season, the api call as the source and a Gson type token. Errors raised anywhere upstream,
 * including in mapLadder, are caught by onErrorReturn and reach the caller as a Failure value.
 */
package app.repository

import javax.inject.Inject

import api.ApiService
import app.cache.ResponseCache
import app.datastore.LadderDataStore
import app.mapper.ErrorMapper
import app.mapper.StandingsMapper
import app.result2.Result
import au.com.norvilio.data.models.Ladder
import com.google.gson.reflect.TypeToken
import ladder.LadderEntity
import io.reactivex.Single
import com.nytimes.android.external.store3.base.impl.BarCode
import timber.log.Timber

class LadderRepository @Inject constructor(
    private val api: ApiService,
    private val entityMapper: StandingsMapper,
    private val errorMapper: ErrorMapper,
    private val storeManager: ResponseCache
) : LadderDataStore {
    override fun getLadder(
        competitionId: Long,
        seasonId: Long
    ): Single<Result<LadderEntity>> {
        return storeManager.read<Ladder>(
            BarCode("ladder", ResponseCache.join(competitionId, seasonId)),
            api.getLadder(competitionId, seasonId),
            LadderType().type
        )
            .map {
                val ladder: Result<LadderEntity> = Result.Success(entityMapper.mapLadder(it))
                ladder
            }
            .onErrorReturn {
                handleLadderError(it)
            }
    }

    /**
     * Every error becomes a Result.Failure built by errorMapper, after first being passed to
     * Timber.e.
     */
    private fun handleLadderError(error: Throwable): Result<LadderEntity> {
        Timber.e(error)
        return Result.Failure(errorMapper.map(error))
    }

    /**
     * Subclassing TypeToken keeps Ladder as a runtime Type, so storeManager receives a full type
     * to read the response as.
     */
    private class LadderType : TypeToken<Ladder>()
}
