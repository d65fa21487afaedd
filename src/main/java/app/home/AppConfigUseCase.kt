/*
 * Fetches the competition list with getCompetitions and hands the Single to observeOnSingle with
 * schedulerProvider, without transforming the list.
 */
package app.home

import javax.inject.Inject

import app.model2.FootballEntity
import app.notification.data.FootballDataSource
import app.result2.Streams
import app.rx.observeOnSingle
import io.reactivex.Single as RxSingle

class AppConfigUseCase @Inject constructor(
    private val appConfigRepository: FootballDataSource,
    private val schedulerProvider: Streams
) {
    fun getAppConfig(): RxSingle<List<FootballEntity>> {
        return appConfigRepository.getCompetitions()
            .observeOnSingle(schedulerProvider)
    }
}
