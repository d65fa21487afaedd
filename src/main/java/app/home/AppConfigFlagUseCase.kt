/*
 * Exposes the enabled flag from FootballDataSource as a Single of Boolean, passed through
 * observeOnSingle with the injected Streams before callers subscribe.
 */
package app.home

import javax.inject.Inject

import app.notification.data.FootballDataSource
import app.result2.Streams
import app.rx.observeOnSingle
import io.reactivex.Single

class AppConfigFlagUseCase @Inject constructor(
    private val appConfigRepository: FootballDataSource,
    private val schedulerProvider: Streams) {

    fun isFeatureEnabled(): Single<Boolean> {
        return appConfigRepository
            .observeEnabled()
            .observeOnSingle(schedulerProvider)
    }
}
