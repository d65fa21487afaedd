package app.videoprogress

import og.x_2
import org.joda.time.b_2

class VideoProgressLocalDataStore(private val dao: VideoProgressDao) : VideoProgressDataStore {

    /**
     * Nothing is saved: rows with a timestamp at or before timestamp.c() are deleted.
     */
    override fun saveTimestamp(timestamp: b_2): og.b_2 {
        return dao.deleteOlderThan(timestamp.c())
    }

    override fun saveProgress(id: String, progress: Int): og.b_2 {
        return dao.insert(VideoProgressEntity(id, progress))
    }

    override fun getProgress(id: String): x_2<Int> {
        // Only the progress value of the row is exposed.
        return dao.get(id).z { it.progress }
    }

    override fun delete(id: String): og.b_2 {
        return dao.delete(id)
    }
}
