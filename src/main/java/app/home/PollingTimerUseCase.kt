/*
 * Produces interval tick streams for polling, passed through the Streams helper.
 */
package app.home

import javax.inject.Inject

import app.result2.Streams
import app.rx.observeOnObservable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class PollingTimerUseCase @Inject constructor(private val schedulerProvider: Streams) {

    /**
     * The first tick, 0, fires at once, then one tick follows every delay.
     */
    fun periodicTicks(delay: Long, timeUnit: TimeUnit): Observable<Long> = Observable
            .interval(0, delay, timeUnit)
            .observeOnObservable(schedulerProvider)

    /**
     * Waits one full delay, in minutes by default, before the first tick, then repeats at that
     * period.
     */
    fun delayedTick(delay: Long, timeUnit: TimeUnit = TimeUnit.MINUTES): Observable<Long> = Observable
            .interval(delay, timeUnit)
            .observeOnObservable(schedulerProvider)
}
