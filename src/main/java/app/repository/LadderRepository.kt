package app.repository

import api.ApiService
import app.cache.ResponseCache
import app.datastore.LadderDataStore
import app.mapper.ErrorMapper
import app.mapper.StandingsMapper
import app.result2.Result
import au.com.norvilio.data.models.Ladder
import com.google.gson.reflect.TypeToken
import ladder.LadderEntity
import og.x_2

class LadderRepository(
    private val api: ApiService,
    private val entityMapper: StandingsMapper,
    private val errorMapper: ErrorMapper,
    private val storeManager: ResponseCache
) : LadderDataStore {
    override fun getLadder(
        competitionId: Long,
        seasonId: Long
    ): x_2<Result<LadderEntity>> {
        return storeManager.read(
            mf.a_2("ladder", ResponseCache.keyBuilder.buildKey(competitionId, seasonId)),
            api.getLadder(competitionId, seasonId),
            LadderType().type
        )
            .z {
                // Declaring the type as Result lets this branch produce the same type as the
                // Failure from handleLadderError.
                val ladder: Result<LadderEntity> = Result.Success(entityMapper.mapLadder(it))
                ladder
            }
            .D {
                handleLadderError(it)
            }
    }

    /**
     * Every error becomes a Result.Failure built by errorMapper, after first being passed to
     * gk.a_2.a.c.
     */
    private fun handleLadderError(error: Throwable): Result<LadderEntity> {
        gk.a_2.a.c(error)
        return Result.Failure(errorMapper.map(error))
    }

    private class LadderType : TypeToken<Ladder>()
}
