/*
 * Loads one article for a publisher through the response cache, maps it to an ArticleEntity tagged
 * with that publisher and wraps it in a Result. The stream does not end in error: a failure is
 * logged and emitted as Result.Failure.
 */
package app.repository

import javax.inject.Inject

import timber.log.Timber

import api.ApiService
import app.cache.ResponseCache
import app.mapper.ArticleEntityMapper
import app.mapper.ErrorMapper
import app.model2.ArticleEntity
import app.result2.Result
import app.datastore.ArticleSource
import au.com.norvilio.data.models.Article
import com.nytimes.android.external.store3.base.impl.BarCode
import io.reactivex.Observable

class ArticleRepositoryImpl @Inject constructor(
  private val api: ApiService,
  private val articleEntityMapper: ArticleEntityMapper,
  private val errorMapper: ErrorMapper,
  private val storeManager: ResponseCache,
) : ArticleSource {
  override fun fetchArticle(
    publisher: String,
    id: Long,
  ): Observable<Result<ArticleEntity>> {
    // The key combines "article" with the publisher and id, so each publisher's article gets its
    // own cache entry.
    val key =
      BarCode(
        "article",
        ResponseCache.join(publisher, id),
      )
    return storeManager.fetch<Article>(
        key,
        api.getArticle(publisher, id),
        type = ArticleTypeToken().type,
      )
      .map {
        articleEntityMapper.mapWithPublisher(it, publisher)
          .run {
            // The cast widens Success to Result, so onErrorReturn can emit a Failure of the same
            // type.
            Result.Success<ArticleEntity>(this) as Result<ArticleEntity>
          }
      }
      .toObservable()
      .onErrorReturn {
        Timber.e(it)
        Result.Failure(errorMapper.mapError(it))
      }
  }
}
