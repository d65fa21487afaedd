/*
 * Fetches one season's ladder for a competition through ResponseCache, keyed by the type "ladder"
 * and the joined competition and season, with the API call as the source and a TypeToken for
 * parsing. The Ladder is mapped to a LadderEntity success; errors are logged with Timber and
 * mapped to a failure.
 */
package app.repository

import javax.inject.Inject

import timber.log.Timber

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

class LadderRepositoryImpl @Inject constructor(
    private val api: ApiService,
    private val entityMapper: StandingsMapper,
    private val errorMapper: ErrorMapper,
    private val storeManager: ResponseCache
) : LadderDataStore {
    /**
     * The explicit cast widens the success to Result<LadderEntity>, so onErrorReturn can supply a
     * Failure of the same type.
     */
    override fun getLadder(competition: Long, season: Long): Single<Result<LadderEntity>> =
        storeManager.fetch<Ladder>(BarCode("ladder", ResponseCache.join(competition, season)), api.getLadder(competition, season), object : TypeToken<Ladder>() {}.type)
            .map { result -> Result.Success(entityMapper.mapLadder(result)) as Result<LadderEntity> }
            .onErrorReturn { e -> Timber.e(e); Result.Failure(errorMapper.map(e)) }
}
