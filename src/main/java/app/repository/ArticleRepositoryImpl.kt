package app.repository

import api.ApiService
import app.cache.ResponseCache
import app.mapper.ArticleEntityMapper
import app.mapper.ErrorMapper
import app.model2.ArticleEntity
import app.result2.Result
import app.source.ArticleSource
import au.com.norvilio.data.models.Article
import mf.a_2
import og.q_2

class ArticleRepositoryImpl(
  private val api: ApiService,
  private val articleEntityMapper: ArticleEntityMapper,
  private val errorMapper: ErrorMapper,
  private val storeManager: ResponseCache,
) : ArticleSource {
  override fun fetchArticle(
    publisher: String,
    id: Long,
  ): q_2<Result<ArticleEntity>> {
    // Both publisher and id go into the key, so equal ids from different publishers get separate
    // cache entries.
    val key =
      a_2(
        "articles",
        ResponseCache.keyBuilder.build(publisher, id),
      )
    return storeManager.fetch<Article>(
        key,
        api.getArticle(publisher, id),
        typeToken = ArticleTypeToken().type,
      )
      .z {
        articleEntityMapper.mapWithPublisher(it, publisher)
          .run {
            // Widened to Result so the Failure built below fits the same element type.
            Result.Success<ArticleEntity>(this) as Result<ArticleEntity>
          }
      }
      .K()
      .u0 {
        gk.a_2.a.c(it)
        Result.Failure(errorMapper.mapError(it))
      }
  }
}
