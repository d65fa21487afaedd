package app.progress

import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * Stores playback positions keyed by videoId; every call returns an Rx type.
 */
interface VideoProgressRepository {
    fun getProgress(videoId: String): Single<Int>
    fun saveProgress(videoId: String, position: Int): Completable
    fun clearBefore(expiryDate: DateTime): Completable
    fun delete(videoId: String): Completable
}
