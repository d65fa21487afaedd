/*
 * Streams topic ids as Longs and offers unsubscribeAll as a Completable.
 */
package app.notification.data

import io.reactivex.Completable
import io.reactivex.Observable

interface TopicSource {
    fun getTopicIds(): Observable<List<Long>>
    fun unsubscribeAll(): Completable
}
