/*
 * Loads pages of articles through a response cache and turns them into Result-wrapped entity
 * lists. Each method passes storeManager three things: a cache key under the "articles" type, the
 * API request and a TypeToken describing List<Article>. It then maps the cached or fetched
 * articles with articleEntityMapper. Team articles are converted by singleMapErrors before
 * becoming an Observable. Publisher and filtered articles wrap successes in Result themselves,
 * then log and map any error after the conversion.
 */
package app.repository

import javax.inject.Inject

import api.ApiService
import app.cache.ResponseCache
import app.mapper.ArticleEntityMapper
import app.mapper.ErrorMapper
import app.model2.ArticleEntity
import app.result2.Result
import app.result.operators.singleMapErrors
import au.com.norvilio.data.models.Article
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import io.reactivex.Observable
import com.nytimes.android.external.store3.base.impl.BarCode

class ArticleRepository2 @Inject constructor(
  private val api: ApiService,
  private val articleEntityMapper: ArticleEntityMapper,
  private val ffaErrorMapper: ErrorMapper,
  private val storeManager: ResponseCache
) : ErrorMappingRepository() {
  override fun fetchTeamArticles(
    publisher: String,
    teamName: String,
    page: Int,
    size: Int
  ): Observable<Result<List<ArticleEntity>>> {
    // The key order is publisher, teamName, page, size. All three methods use the "articles" type,
    // so only the joined key separates their entries.
    val externalKey = ResponseCache.join(publisher, teamName, page, size)
    return storeManager.fetch<List<Article>>(
      BarCode("articles", externalKey),
      api.getRelatedArticles(publisher, teamName, page, size),
      ArticleTeamListType().type
    )
      .map { articleAllList ->
        articleEntityMapper.mapList(articleAllList)
      }
      .singleMapErrors(ffaErrorMapper)
      .toObservable()
  }

  override fun fetchArticles(
    pageNumber: Int,
    pageSize: Int,
    publisher: String
  ): Observable<Result<List<ArticleEntity>>> {
    // Arguments are joined in a different order from the call to getArticles: page number, page
    // size, then publisher.
    val externalKey = ResponseCache.join(pageNumber, pageSize, publisher)
    return storeManager.fetch<List<Article>>(
      BarCode("articles", externalKey),
      api.getArticles(publisher, pageNumber, pageSize),
      ArticlePublisherListType().type
    )
      .map { articleAllList ->
        articleEntityMapper.mapList(articleAllList)
      }
      .map(ArticleListToResult)
      .toObservable()
      .onErrorReturn { throwable ->
        Timber.e(throwable)
        // Uses the same ErrorMapper as fetchTeamArticles, but through the inherited mapError
        // instead of mapSingleError.
        mapError(ffaErrorMapper, throwable)
      }
  }

  override fun fetchFilteredArticles(
    filterItems: Set<String>,
    pageNumber: Int
  ): Observable<Result<List<ArticleEntity>>> {
    // Items are joined in the set's iteration order, so {"a","b"} gives "a,b" for both the query
    // and the key. The same items iterated in another order give a different key.
    val filterStringItems = filterItems.joinToString(",")
    val externalKey = ResponseCache.join(filterStringItems, pageNumber)

    return storeManager.fetch<List<Article>>(
      BarCode("articles", externalKey),
      api.getFavouriteNews(filterStringItems, pageNumber),
      ArticleFilterListType().type
    )
      .map { favouriteArticleList ->
        articleEntityMapper.mapList(favouriteArticleList)
      }
      .map(ArticleFilterListToResult)
      .toObservable()
      .onErrorReturn { throwable ->
        Timber.e(throwable)
        mapError(ffaErrorMapper, throwable)
      }
  }

  /**
   * Each TypeToken subclass keeps the generic type List<Article> available at runtime through
   * .type, which a plain class reference would lose to erasure.
   */
  class ArticlePublisherListType : TypeToken<List<Article>>()

  class ArticleTeamListType : TypeToken<List<Article>>()

  class ArticleFilterListType : TypeToken<List<Article>>()

  /**
   * Wraps every mapped list in Result.Success. Errors skip it and are turned into a Result by
   * onErrorReturn further down the chain.
   */
  private object ArticleListToResult : (List<ArticleEntity>) -> Result<List<ArticleEntity>> {
    override fun invoke(it: List<ArticleEntity>): Result<List<ArticleEntity>> =
      Result.Success(it)
  }

  private object ArticleFilterListToResult :
    (List<ArticleEntity>) -> Result<List<ArticleEntity>> {
    override fun invoke(it: List<ArticleEntity>): Result<List<ArticleEntity>> =
      Result.Success(it)
  }
}
