/*
 * Emits commentary for an id from the local store first and then from the remote one, and
 * distinct() drops any remote emission equal to one already emitted.
 */
package app.repository2

import app.result2.Result
import app.datastore.CommentarySource
import app.model2.CommentaryEntity
import io.reactivex.Observable
import app.notification.data.ItemSource

class ArticleStatsRepository(
  private val localDataStore: CommentarySource,
  private val remoteDataStore: CommentarySource
) : ItemSource {

    override fun fetchItem(id: Long): Observable<Result<CommentaryEntity>> = localDataStore
      .getCommentary(id)
      .concatWith(remoteDataStore.getCommentary(id))
      .distinct()
}
