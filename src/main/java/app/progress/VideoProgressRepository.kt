package app.progress

import og.x_2

/**
 * Stores playback positions keyed by videoId; every call returns an og type.
 */
interface VideoProgressRepository {
    fun getProgress(videoId: String): x_2<Int>
    fun saveProgress(videoId: String, position: Int): og.b_2
    fun clearBefore(expiryDate: org.joda.time.b_2): og.b_2
    fun delete(videoId: String): og.b_2
}
