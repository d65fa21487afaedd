package app.videoprogress

import app.progress.VideoProgressRepository
import og.x_2
import org.joda.time.b_2

/**
 * Pure pass-through to the data store, with no caching or validation.
 */
class VideoProgressStore(private val dataStore: VideoProgressDataStore)
    : VideoProgressRepository {
    
    /**
     * clearBefore goes through saveTimestamp, which the local store uses to delete rows at or
     * before the cutoff.
     */
    override fun clearBefore(timestamp: b_2): og.b_2 {
        return dataStore.saveTimestamp(timestamp)
    }

    override fun saveProgress(id: String, progress: Int): og.b_2 {
        return dataStore.saveProgress(id, progress)
    }

    override fun getProgress(id: String): x_2<Int> {
        return dataStore.getProgress(id)
    }

    override fun delete(id: String): og.b_2 {
        return dataStore.delete(id)
    }
}
