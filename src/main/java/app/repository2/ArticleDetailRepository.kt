/*
 * Serves one article's detail by passing its id and publisher straight to the injected
 * ArticleSource, with the arguments reordered to publisher first.
 */
package app.repository2

import javax.inject.Inject

import app.result2.Result
import app.datastore.ArticleSource
import app.model2.ArticleEntity
import io.reactivex.Observable
import app.notification.data.ChannelSource

class ArticleDetailRepository @Inject constructor(
  private val articleRemoteDetailDataStore: ArticleSource
) : ChannelSource {

    override fun fetchChannel(
      articleId: Long,
      publisher: String
    ): Observable<Result<ArticleEntity>> = articleRemoteDetailDataStore.fetchArticle(
        publisher,
        articleId
    )
}
