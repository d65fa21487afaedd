package app.progress

import app.result2.Streams
import app.rx.observeOnCompletable
import app.rx.observeOnSingle
import og.x_2

/**
 * Each call goes straight to the repository, only adding observeOnSingle or observeOnCompletable
 * with schedulerProvider. Ids, positions and dates are not checked here.
 */
class VideoProgressInteractor(
    private val videoProgressRepository: VideoProgressRepository,
    private val schedulerProvider: Streams) {

    fun getProgress(id: String): x_2<Int> {
        return videoProgressRepository.getProgress(id).observeOnSingle(schedulerProvider)
    }

    fun saveProgress(id: String, position: Int): og.b_2 {
        return videoProgressRepository.saveProgress(id, position).observeOnCompletable(schedulerProvider)
    }

    fun deleteProgress(id: String): og.b_2 {
        return videoProgressRepository.delete(id).observeOnCompletable(schedulerProvider)
    }

    fun clearBefore(date: org.joda.time.b_2): og.b_2 {
        return videoProgressRepository.clearBefore(date).observeOnCompletable(schedulerProvider)
    }
}
