/*
 * Loads a team's squad for a provider through ResponseCache's read path, keyed by provider and
 * team id, and maps it into a Result-wrapped entity. Players are stamped with the requested team
 * id before mapping, so each mapped player carries that id.
 */
package app.repository

import javax.inject.Inject

import timber.log.Timber

import api.ApiService
import app.cache.ResponseCache
import app.datastore.SquadSource
import app.mapper.ErrorMapper
import app.mapper.SquadMapper
import app.model2.SquadEntity
import app.result2.Result
import au.com.norvilio.data.models.CompetitionSquadResult
import com.google.gson.reflect.TypeToken
import com.nytimes.android.external.store3.base.impl.BarCode
import io.reactivex.Observable

class SquadRepository @Inject constructor(
        private val api: ApiService,
        private val squadMapper: SquadMapper,
        private val errorMapper: ErrorMapper,
        private val storeManager: ResponseCache
) : SquadSource {
    override fun getSquad(provider: String, teamId: String): Observable<Result<SquadEntity>> {
        val apiCall = api.getSquad(provider, teamId)
        val key = BarCode("squad", ResponseCache.join(provider, teamId))
        val type = object : TypeToken<CompetitionSquadResult>() {}.type
        return storeManager.read<CompetitionSquadResult>(key, apiCall, type).map<Result<SquadEntity>> {
            // Tag each player with the team the squad was requested for
            it.players?.forEach {
                it.teamId = teamId
            }
            val entity = squadMapper.map(it)
            Result.Success(entity)
        }.toObservable().onErrorReturn {
            Timber.e(it)
            Result.Failure(errorMapper.map(it))
        }
    }
}
