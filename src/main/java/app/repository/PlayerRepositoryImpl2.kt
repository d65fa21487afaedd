/*
 * Loads one player's profile through the response cache as a stream of Result values. A key built
 * from provider and playerId, the api request and the Gson type of PlayerProfile go to
 * storeManager.fetch. The profile is wrapped as a PlayerEntity in Result.Success, and any error is
 * logged and mapped into Result.Failure.
 */
package app.repository

import javax.inject.Inject

import api.ApiService
import com.nytimes.android.external.store3.base.impl.BarCode
import app.cache.ResponseCache
import app.datastore.PlayerRepository
import app.logging.Logger
import app.mapper.ErrorMapper
import app.mapper.PlayerEntityMapper
import app.model2.PlayerEntity
import app.result2.Result
import au.com.norvilio.data.models.PlayerProfile
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable

class PlayerRepositoryImpl2 @Inject constructor(
    private val api: ApiService,
    private val playerMapper: PlayerEntityMapper,
    private val errorMapper: ErrorMapper,
    private val storeManager: ResponseCache
) : PlayerRepository {

    /**
     * Subclassing TypeToken keeps PlayerProfile as its type argument, so the type property can
     * tell Gson what to read.
     */
    private class PlayerProfileTypeToken : TypeToken<PlayerProfile>()


    override fun fetchPlayerProfile(
        provider: String,
        playerId: Long
    ): Observable<Result<PlayerEntity>> {
        val key = ResponseCache.join(provider, playerId)
        val cacheKey = BarCode("player", key)
        return storeManager.fetch<PlayerProfile>(
            cacheKey,
            api.getPlayer(provider, playerId),
            PlayerProfileTypeToken().type
        )
            .map<Result<PlayerEntity>> {
                Result.Success(
                    playerMapper.toProfileEntity(it)
                )
            }
            .toObservable()
            .onErrorReturn { e ->
                Logger.log(e)
                // Errors become an item here, so subscribers get a Failure followed by normal
                // completion instead of onError.
                Result.Failure(errorMapper.map(e))
            }
    }
}
