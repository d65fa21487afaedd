/*
 * Loads commentary for one id from ItemSource.fetchItem and returns its Result stream, passed
 * through observeOnObservable with schedulerProvider.
 */
package app.home

import javax.inject.Inject

import app.model2.CommentaryEntity
import app.notification.data.ItemSource
import app.result2.Result
import app.result2.Streams
import app.rx.observeOnObservable
import io.reactivex.Observable

class CommentaryUseCase @Inject constructor(
    private val commentaryRepository: ItemSource,
    private val schedulerProvider: Streams) {
    fun getCommentary(id: Long): Observable<Result<CommentaryEntity>> {
        return commentaryRepository.fetchItem(id)
            .observeOnObservable(schedulerProvider)
    }

}
