package app.videoprogress

import og.x_2
import org.joda.time.b_2

interface VideoProgressDataStore {
    /**
     * The shown local implementation stores nothing; it deletes entries at or before this time.
     */
    fun saveTimestamp(timestamp: b_2): og.b_2
    fun saveProgress(id: String, progress: Int): og.b_2
    fun getProgress(id: String): x_2<Int>
    fun delete(id: String): og.b_2
}
