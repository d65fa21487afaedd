/*
 * Fetches pages of articles from a SearchSource, each wrapped in Result, by publisher, by filter
 * values, or by publisher and team. The publisher query defaults to page 0 and the filter query to
 * page 1. Both cap each emitted list at size items through mapResult.
 */
package app.home

import javax.inject.Inject

import app.model2.ArticleEntity
import app.notification.data.SearchSource
import app.result2.Result
import app.result2.Streams
import app.rx.mapResult
import app.rx.observeOnObservable
import io.reactivex.Observable

class ArticlesUseCase @Inject constructor(
    private val articlesRepository: SearchSource,
    private val schedulerProvider: Streams) {

    fun getArticlesByPublisher(page: Int = 0, publisher: String, size: Int = 20): Observable<Result<List<ArticleEntity>>> {

        return articlesRepository.searchPage(page, size, publisher)
            .mapResult { items ->
                if (items.size > size) items.take(size)
                else items
            }
            .observeOnObservable(schedulerProvider)
    }


    fun getArticlesByFilter(filterItems: List<String>, page: Int = 1, size: Int = 20): Observable<Result<List<ArticleEntity>>> {

        // distinct removes repeated filter values before the query, so [a, b, a] becomes [a, b].
        // size is not sent here and only limits the list afterwards.
        return articlesRepository.searchByIds(filterItems.distinct(), page)

            .mapResult { items ->
                if (items.size > size) items.take(size)
                else items
            }
            .observeOnObservable(schedulerProvider)
    }


    fun getArticlesByTeam(
        publisher: String,
        teamName: String,
        page: Int,
        size: Int = 20
    ): Observable<Result<List<ArticleEntity>>> {


        // Here the repository receives size, and the list is emitted without any take.
        return articlesRepository.searchRange(publisher, teamName, page, size)
            .observeOnObservable(schedulerProvider)
    }

    companion object
}
