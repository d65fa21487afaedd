package app.repository

import api.ApiService
import app.cache.ResponseCache
import app.datasource.CommentarySource
import app.mapper.CommentaryMapper
import app.mapper.ErrorMapper
import app.model2.CommentaryEntity
import app.result2.Result
import au.com.norvilio.data.models.Commentary
import com.google.gson.reflect.TypeToken

class CommentaryRepository(
    private val api: ApiService,
    private val commentaryEntityMapper: CommentaryMapper,
    private val errorMapper: ErrorMapper,
    private val storeManager: ResponseCache
) : CommentarySource {
    /**
     * The explicit Result<CommentaryEntity> type argument lets the Failure branch share the
     * Success branch's type.
     */
    override fun getCommentary(id: Long): og.q_2<Result<CommentaryEntity>> {
        val apiCall = api.getCommentary(id)
        // Key joins the "commentary" prefix with a key derived from the id.
        val key = mf.a_2("commentary", ResponseCache.createKey(id))
        val type = object : TypeToken<Commentary>() {}.type
        return storeManager.read<Commentary>(key, apiCall, type)
                .z<Result<CommentaryEntity>> { Result.Success(commentaryEntityMapper.map(it)) }
                .D { gk.a_2.a.c(it); Result.Failure(errorMapper.map(it)) }
                .K()
    }
}
