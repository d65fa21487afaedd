/*
 * Pages ArticleEntity results three ways: by page and order, by a start–end range, or by ids.
 * Argument order differs between them, and searchRange takes perPage before page.
 */
package app.notification.data

import app.model2.ArticleEntity
import app.result2.Result
import io.reactivex.Observable

interface SearchSource {
    fun searchPage(page: Int, perPage: Int, order: String): Observable<Result<List<ArticleEntity>>>
    fun searchRange(start: String, end: String, perPage: Int, page: Int): Observable<Result<List<ArticleEntity>>>
    fun searchByIds(ids: List<String>, perPage: Int): Observable<Result<List<ArticleEntity>>>
}
