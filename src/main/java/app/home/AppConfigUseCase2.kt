/*
 * Reads the configuration once and reduces it to its betting odds details, delivered on the
 * Streams scheduler.
 */
package app.home

import javax.inject.Inject

import app.model.MatchContent
import app.notification.data.FootballDataSource
import app.result2.Result
import app.result2.Streams
import app.rx.observeOnSingle
import io.reactivex.Single

class AppConfigUseCase2 @Inject constructor(
    private val appConfigRepository: FootballDataSource,
    private val schedulerProvider: Streams,
) {

    fun observeConfigResult(): Single<MatchContent.Details> {
        // A non-success result or a null anywhere along data, bettingIntegration or oddsDetails
        // yields a default MatchContent.Details.
        return appConfigRepository.observeConfigs()
            .map {
                (it as? Result.Success)
                    ?.data
                    ?.bettingIntegration
                    ?.oddsDetails ?: MatchContent.Details()
            }
            .observeOnSingle(schedulerProvider)
    }
}
