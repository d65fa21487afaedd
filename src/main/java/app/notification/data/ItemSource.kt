/*
 * Streams a CommentaryEntity Result for the given Long id.
 */
package app.notification.data

import app.model2.CommentaryEntity
import app.result2.Result
import io.reactivex.Observable

interface ItemSource {
    fun fetchItem(id: Long): Observable<Result<CommentaryEntity>>
}
