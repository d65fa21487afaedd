/*
 * Contract for per-id progress storage and pruning, with every operation returned as an Rx type.
 */
package app.videoprogress

import io.reactivex.Single
import org.joda.time.DateTime
import io.reactivex.Completable

interface VideoProgressDataStore {
    fun saveTimestamp(timestamp: DateTime): Completable
    fun saveProgress(id: String, progress: Int): Completable
    fun getProgress(id: String): Single<Int>
    fun delete(id: String): Completable
}
