/*
 * Fulfils the progress repository by forwarding every call unchanged to the injected data store,
 * so its behaviour depends on which store is bound.
 */
package app.videoprogress

import javax.inject.Inject

import app.progress.VideoProgressRepository
import io.reactivex.Single
import org.joda.time.DateTime
import io.reactivex.Completable

class VideoProgressStore @Inject constructor(private val dataStore: VideoProgressDataStore)
    : VideoProgressRepository {
    
    override fun clearBefore(timestamp: DateTime): Completable {
        // Clearing maps onto saveTimestamp; with the local store that deletes rows stamped at or
        // before this time.
        return dataStore.saveTimestamp(timestamp)
    }

    override fun saveProgress(id: String, progress: Int): Completable {
        return dataStore.saveProgress(id, progress)
    }

    override fun getProgress(id: String): Single<Int> {
        return dataStore.getProgress(id)
    }

    override fun delete(id: String): Completable {
        return dataStore.delete(id)
    }
}
