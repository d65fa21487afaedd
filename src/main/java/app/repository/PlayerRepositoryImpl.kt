/*
 * Loads one player's profile through the response cache and turns it into a PlayerEntity inside a
 * Result. The fetch method builds a cache key and the API request, then hands both to the cache
 * with a Gson type token. It maps the profile to an entity and converts the stream to an
 * Observable. Errors are logged and emitted as Result.Failure rather than ending the stream with
 * an error.
 */
package app.repository

import javax.inject.Inject

import timber.log.Timber

import api.ApiService
import app.cache.ResponseCache
import app.datastore.PlayerRepository
import app.mapper.ErrorMapper
import app.mapper.PlayerEntityMapper
import app.model2.PlayerEntity
import app.result2.Result
import au.com.norvilio.data.models.PlayerProfile
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import com.nytimes.android.external.store3.base.impl.BarCode

class PlayerRepositoryImpl @Inject constructor(
    private val api: ApiService,
    private val playerMapper: PlayerEntityMapper,
    private val errorMapper: ErrorMapper,
    private val storeManager: ResponseCache
) : PlayerRepository {


    override fun fetchPlayerProfile(provider: String, playerId: Long): Observable<Result<PlayerEntity>> {

        // Provider and player id together form the key, so the same id under two providers gets
        // separate cache entries.
        val key = ResponseCache.join(provider, playerId)
        val cacheKey = BarCode("player", key)
        val apiCall = api.getPlayer(provider = provider, playerId = playerId)

        return storeManager.fetch<PlayerProfile>(cacheKey, apiCall, PlayerProfileType().type)
            .map<Result<PlayerEntity>> { playerProfile ->
                Result.Success(playerMapper.toProfileEntity(playerProfile))
            }
            .toObservable()
            // Log the failure and emit it as a mapped error result
            .onErrorReturn {
                Timber.e(it)
                Result.Failure(errorMapper.map(it))
            }
    }


    /**
     * Subclassing TypeToken captures PlayerProfile as a runtime Type for the cache to deserialize
     * with.
     */
    class PlayerProfileType : TypeToken<PlayerProfile>()
}
