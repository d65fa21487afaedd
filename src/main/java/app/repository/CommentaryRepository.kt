/*
 * Loads one commentary by id through ResponseCache's read path, keyed by "commentary" plus the
 * joined id, then maps it to an entity inside a Result.
 */
package app.repository

import javax.inject.Inject

import timber.log.Timber

import api.ApiService
import app.cache.ResponseCache
import app.datastore.CommentarySource
import app.mapper.CommentaryMapper
import app.mapper.ErrorMapper
import app.model2.CommentaryEntity
import app.result2.Result
import au.com.norvilio.data.models.Commentary
import com.google.gson.reflect.TypeToken
import com.nytimes.android.external.store3.base.impl.BarCode
import io.reactivex.Observable

class CommentaryRepository @Inject constructor(
    private val api: ApiService,
    private val commentaryEntityMapper: CommentaryMapper,
    private val errorMapper: ErrorMapper,
    private val storeManager: ResponseCache
) : CommentarySource {
    override fun getCommentary(id: Long): Observable<Result<CommentaryEntity>> {
        val apiCall = api.getCommentary(id)
        val key = BarCode("commentary", ResponseCache.join(id))
        val type = object : TypeToken<Commentary>() {}.type
        // onErrorReturn sits before toObservable, so any error from the cache, the api call or the
        // mapper becomes one Result.Failure item and the Observable completes instead of erroring.
        return storeManager.read<Commentary>(key, apiCall, type)
                .map<Result<CommentaryEntity>> { Result.Success(commentaryEntityMapper.map(it)) }
                .onErrorReturn { Timber.e(it); Result.Failure(errorMapper.map(it)) }
                .toObservable()
    }
}
