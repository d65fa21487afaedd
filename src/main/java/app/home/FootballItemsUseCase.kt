/*
 * Offers two reads from FootballDataSource. One is a Result-wrapped stream of app config from
 * fetchMatches. The other is a one-shot list of football entities from getCompetitions. Each goes
 * through the Streams helper.
 */
package app.home

import javax.inject.Inject

import app.model2.AppConfigEntity
import app.model2.FootballEntity
import app.notification.data.FootballDataSource
import app.result2.Result
import app.result2.Streams
import app.rx.observeOnObservable
import app.rx.observeOnSingle
import io.reactivex.Observable
import io.reactivex.Single

class FootballItemsUseCase @Inject constructor(
    private val appConfigRepository: FootballDataSource,
    private val schedulerProvider: Streams) {

    fun observeScores(): Observable<Result<AppConfigEntity>> {
        return appConfigRepository
            .fetchMatches()
            .observeOnObservable(schedulerProvider)
    }

    /**
     * The Single emits the whole list once; FootballItemUseCase.findItem searches this same
     * getCompetitions result.
     */
    fun observeFootballItems(): Single<List<FootballEntity>> =
            appConfigRepository
                .getCompetitions()
                .observeOnSingle(schedulerProvider)
}
