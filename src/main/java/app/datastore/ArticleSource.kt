package app.datastore

import app.model2.ArticleEntity
import app.result2.Result
import io.reactivex.Observable

/** One article of a publisher. */
interface ArticleSource {
    fun fetchArticle(publisher: String, id: Long): Observable<Result<ArticleEntity>>
}
