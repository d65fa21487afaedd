/*
 * Reads a match's commentary by id, as a stream of Result-wrapped entities.
 */
package app.datastore

import app.model2.CommentaryEntity
import app.result2.Result
import io.reactivex.Observable

/** A match's commentary. */
interface CommentarySource {
    fun getCommentary(id: Long): Observable<Result<CommentaryEntity>>
}
