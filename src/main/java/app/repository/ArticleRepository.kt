/*
 * Fetches pages of articles through a response cache, maps each stored Article list to
 * ArticleEntity and always hands callers an Observable of Result. Each method builds a BarCode of
 * type "articles" keyed by its joined request parameters, passes the API call as the cache source,
 * and gives a TypeToken so the cache can rebuild the generic list. Failures are logged and turned
 * into error Results through the shared error mapper instead of reaching subscribers as stream
 * errors.
 */
package app.repository

import javax.inject.Inject

import timber.log.Timber

import api.ApiService
import au.com.norvilio.data.models.Article
import app.cache.ResponseCache
import com.google.gson.reflect.TypeToken
import app.mapper.ArticleEntityMapper
import app.mapper.ErrorMapper
import app.model2.ArticleEntity
import io.reactivex.Observable
import app.result2.Result
import app.result.operators.singleMapErrors
import com.nytimes.android.external.store3.base.impl.BarCode

class ArticleRepository @Inject constructor(
        private val api: ApiService,
        private val articleEntityMapper: ArticleEntityMapper,
        private val ffaErrorMapper: ErrorMapper,
        private val storeManager: ResponseCache
) : ErrorMappingRepository() {

    override fun fetchArticles(
            page: Int,
            pageSize: Int,
            publisher: String
    ): Observable<Result<List<ArticleEntity>>> {
        // All three methods share the "articles" type, so only the joined key string keeps their
        // cache entries apart; here the order is page, pageSize, publisher.
        return storeManager.fetch<List<Article>>(
                        barCode = BarCode("articles", ResponseCache.join(page, pageSize, publisher)),
                        source = api.getArticles(publisher, page, pageSize),
                        type = object : TypeToken<List<Article>>() {}.type
                )
                .map(articleEntityMapper::mapList)
                .map<Result<List<ArticleEntity>>> { Result.Success(it) } // If everything is good we return Result.Success
                .toObservable()
                .onErrorReturn {
                    // The error is logged before it is mapped, so it still shows up in the log
                    // even though the stream ends with an error Result.
                    Timber.e(it)
                    mapError(ffaErrorMapper, it)
                } // If an error occurs we return the mapped error result
    }

    /**
     * Unlike the other two methods, this one leaves wrapping to singleMapErrors with the same
     * mapper and logs nothing itself.
     */
    override fun fetchTeamArticles(
            publisher: String,
            teamName: String,
            page: Int,
            pageSize: Int
    ): Observable<Result<List<ArticleEntity>>> {
        // The key order here is publisher, teamName, page, pageSize.
        return storeManager.fetch<List<Article>>(
                        barCode = BarCode("articles", ResponseCache.join(publisher, teamName, page, pageSize)),
                        source = api.getRelatedArticles(publisher, teamName, page, pageSize),
                        type = object : TypeToken<List<Article>>() {}.type
                )
                .map(articleEntityMapper::mapList)
                .singleMapErrors(ffaErrorMapper)
                .toObservable()
    }

    override fun fetchFilteredArticles(
            filterItems: Set<String>,
            page: Int,
    ): Observable<Result<List<ArticleEntity>>> {
        // The set's iteration order decides the string, so {"a","b"} becomes "a,b". That string is
        // both the API argument and part of the cache key.
        val filterItemsString = filterItems.joinToString(separator = ",")
        return storeManager.fetch<List<Article>>(
                        barCode = BarCode("articles", ResponseCache.join(filterItemsString, page)),
                        source = api.getFavouriteNews(filterItemsString, page),
                        type = object : TypeToken<List<Article>>() {}.type
                )
                .map(articleEntityMapper::mapList)
                .map<Result<List<ArticleEntity>>> { Result.Success(it) } // If everything is good we return Result.Success
                .toObservable()
                .onErrorReturn {
                    Timber.e(it)
                    mapError(ffaErrorMapper, it)
                } // If an error occurs we return the mapped error result
    }
}
