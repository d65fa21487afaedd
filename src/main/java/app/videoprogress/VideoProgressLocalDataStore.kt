/*
 * Backs the data store with the Room DAO, one query per call.
 */
package app.videoprogress

import javax.inject.Inject

import io.reactivex.Single
import org.joda.time.DateTime
import io.reactivex.Completable

class VideoProgressLocalDataStore @Inject constructor(private val dao: VideoProgressDao) : VideoProgressDataStore {

    /**
     * Nothing is saved: rows with a timestamp at or before timestamp.millis are deleted.
     */
    override fun saveTimestamp(timestamp: DateTime): Completable {
        return dao.deleteOlderThan(timestamp.millis)
    }

    override fun saveProgress(id: String, progress: Int): Completable {
        // The default timestamp is taken now, so each save restarts that row's age for
        // deleteOlderThan.
        return dao.insert(VideoProgressEntity(id, progress))
    }

    override fun getProgress(id: String): Single<Int> {
        // Only the progress column is returned; the row's timestamp is dropped.
        return dao.get(id).map { it.progress }
    }

    override fun delete(id: String): Completable {
        return dao.delete(id)
    }
}
