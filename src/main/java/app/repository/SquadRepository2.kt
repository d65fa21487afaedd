/*
 * Loads a team's squad through ResponseCache.read, keyed by provider and team id. Before mapping
 * with SquadMapper, it stamps each player with the team id. The single outcome is emitted as an
 * Observable of Result, with any error logged and mapped to a Failure instead of ending the stream
 * with an error.
 */
package app.repository

import javax.inject.Inject

import timber.log.Timber

import api.ApiService
import app.cache.ResponseCache
import app.mapper.ErrorMapper
import app.mapper.SquadMapper
import app.model2.SquadEntity
import app.result2.Result
import app.datastore.SquadSource
import au.com.norvilio.data.models.CompetitionSquadResult
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import com.nytimes.android.external.store3.base.impl.BarCode

class SquadRepository2 @Inject constructor(
    private val api: ApiService,
    private val squadMapper: SquadMapper,
    private val errorMapper: ErrorMapper,
    private val storeManager: ResponseCache
) : SquadSource {

    override fun getSquad(provider: String, teamId: String): Observable<Result<SquadEntity>> {
        return storeManager
            .read<CompetitionSquadResult>(
                BarCode("squad", ResponseCache.join(provider, teamId)),
                api.getSquad(provider, teamId),
                object : TypeToken<CompetitionSquadResult>() {}.type
            )
            .map<Result<SquadEntity>> {
                // Writes the requested teamId into each player object before mapping. A null
                // player list is skipped and the mapper still runs.
                it.players?.forEach { player->
                    player.teamId = teamId
                }
                Result.Success(squadMapper.map(it))
            }
            .toObservable()
            .onErrorReturn {
                // Sits after toObservable, so it catches errors from read and from the mapping
                // step alike. The error is logged before becoming a Failure.
                Timber.e(it)
                Result.Failure(errorMapper.map(it))
            }
    }
}
