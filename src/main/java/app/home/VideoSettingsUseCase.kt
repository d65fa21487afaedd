/*
 * Fetches the video settings for one publisher name as a Single of Result from
 * getConfigForPublisher, passed through the Streams helper, and leaves the Result unchanged for
 * the caller to unpack.
 */
package app.home

import javax.inject.Inject

import app.model2.VideoSettingsEntity
import app.notification.data.FootballDataSource
import app.result2.Result
import app.result2.Streams
import app.rx.observeOnSingle
import io.reactivex.Single

class VideoSettingsUseCase @Inject constructor(
    private val videoSettingsRepository: FootballDataSource,
    private val schedulerProvider: Streams) {

    fun getVideoSettings(publisher: String): Single<Result<VideoSettingsEntity>> {
        return videoSettingsRepository
            .getConfigForPublisher(publisher)
            .observeOnSingle(schedulerProvider)
    }
}
