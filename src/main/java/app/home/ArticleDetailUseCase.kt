/*
 * Loads one article by id and publisher through ChannelSource.fetchChannel. The Result stream is
 * returned unchanged, apart from passing through observeOnObservable with schedulerProvider.
 */
package app.home

import javax.inject.Inject

import app.model2.ArticleEntity
import app.notification.data.ChannelSource
import app.result2.Result
import app.result2.Streams
import app.rx.observeOnObservable
import io.reactivex.Observable

class ArticleDetailUseCase @Inject constructor(
    private val articleDetailRepository: ChannelSource,
    private val schedulerProvider: Streams
) {
    fun getArticleDetail(id: Long, publisher: String): Observable<Result<ArticleEntity>> {
        return articleDetailRepository.fetchChannel(id, publisher)
            .observeOnObservable(schedulerProvider)
    }
}
