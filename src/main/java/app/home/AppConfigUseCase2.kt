package app.home

import app.model.MatchContent
import app.notification.data.FootballDataSource
import app.result2.Result
import app.result2.Streams
import app.rx.observeOnSingle
import og.x_2

class AppConfigUseCase2(
    private val appConfigRepository: FootballDataSource,
    private val schedulerProvider: Streams,
) {

    fun observeConfigResult(): x_2<MatchContent.Details> {
        // A non-Success result, or a null anywhere in the chain, falls back to a default
        // MatchContent.Details().
        return appConfigRepository.observeAppConfig()
            .z {
                (it as? Result.Success)
                    ?.data
                    ?.bettingIntegration
                    ?.oddsDetails ?: MatchContent.Details()
            }
            .observeOnSingle(schedulerProvider)
    }
}
