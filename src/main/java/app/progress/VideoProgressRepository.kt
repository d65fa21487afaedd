package app.progress

import io.reactivex.Single
import io.reactivex.Completable
import org.joda.time.DateTime

/**
 * Stores playback positions keyed by videoId; every call returns an og type.
 */
interface VideoProgressRepository {
    fun getProgress(videoId: String): Single<Int>
    fun saveProgress(videoId: String, position: Int): Completable
    fun clearBefore(expiryDate: DateTime): Completable
    fun delete(videoId: String): Completable
}
