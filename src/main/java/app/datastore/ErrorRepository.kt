package app.datastore

import app.model2.ArticleEntity
import app.result2.Result
import io.reactivex.Observable

/** Article lists: by publisher, by a publisher's team, by the favourites filter. */
interface ErrorRepository {
    fun fetchArticles(page: Int, pageSize: Int, publisher: String): Observable<Result<List<ArticleEntity>>>

    fun fetchTeamArticles(publisher: String, teamName: String, page: Int, pageSize: Int): Observable<Result<List<ArticleEntity>>>

    fun fetchFilteredArticles(filterItems: Set<String>, page: Int): Observable<Result<List<ArticleEntity>>>
}
