package app.progress

import javax.inject.Inject

import app.result2.Streams
import app.rx.observeOnCompletable
import app.rx.observeOnSingle
import io.reactivex.Single
import io.reactivex.Completable
import org.joda.time.DateTime

/**
 * Each call goes straight to the repository, only adding observeOnSingle or observeOnCompletable
 * with schedulerProvider. Ids, positions and dates are not checked here.
 */
class VideoProgressInteractor @Inject constructor(
    private val videoProgressRepository: VideoProgressRepository,
    private val schedulerProvider: Streams) {

    fun getProgress(id: String): Single<Int> {
        return videoProgressRepository.getProgress(id).observeOnSingle(schedulerProvider)
    }

    fun saveProgress(id: String, position: Int): Completable {
        return videoProgressRepository.saveProgress(id, position).observeOnCompletable(schedulerProvider)
    }

    fun deleteProgress(id: String): Completable {
        return videoProgressRepository.delete(id).observeOnCompletable(schedulerProvider)
    }

    fun clearBefore(date: DateTime): Completable {
        return videoProgressRepository.clearBefore(date).observeOnCompletable(schedulerProvider)
    }
}
