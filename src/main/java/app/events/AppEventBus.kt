/*
 * Process-wide bus that holds the latest AppEvent, starting as IdleEvent. Each new observer gets
 * the current event at once, and an event equal to the one before it is not delivered again.
 */
package app.events

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * bus for publishing/observing application-wide events
 */
object AppEventBus {

    private val eventSubject: BehaviorSubject<AppEvent> = BehaviorSubject.createDefault(AppEvent.IdleEvent)

    fun publish(event: AppEvent) {
        eventSubject.onNext(event)
    }

    fun observeEvents(): Observable<AppEvent> {
        return eventSubject.distinctUntilChanged()
    }
}
