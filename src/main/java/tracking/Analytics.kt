package tracking

import events.ScreenEvents
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app-wide stream of screen events: screens report what happened through [track], listeners
 * follow [events].
 */
object Analytics {

    private val screenEvents = PublishSubject.create<ScreenEvents>()

    fun track(event: ScreenEvents) = screenEvents.onNext(event)

    fun events(): Observable<ScreenEvents> = screenEvents
}
