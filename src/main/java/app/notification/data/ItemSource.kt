package app.notification.data

import app.model2.CommentaryEntity
import app.result2.Result
import og.q_2

/**
 * Fetches one CommentaryEntity by numeric id, wrapped in Result.
 */
interface ItemSource {
    fun fetchItem(id: Long): q_2<Result<CommentaryEntity>>
}
