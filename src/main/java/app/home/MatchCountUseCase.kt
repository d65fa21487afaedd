/*
 * Supplies a match count stream, delivered on the Streams scheduler.
 */
package app.home

import javax.inject.Inject

import app.notification.data.FootballDataSource
import app.notification.data.TeamSource
import app.result2.Streams
import app.rx.observeOnObservable
import io.reactivex.Observable

class MatchCountUseCase @Inject constructor(
    private val matchesRepository: TeamSource,
    private val appConfigRepository: FootballDataSource,
    private val schedulerProvider: Streams,
) {

    fun observeMatchCount(): Observable<Int> {
        // The count is constant: Observable.just(0) emits 0 once and completes, so subscribers
        // never receive a later value.
        val allLeagues = Observable.just(0)

        return allLeagues
            .observeOnObservable(schedulerProvider)
    }

    companion object  {
    }
}
