package app.analytics

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/** The screens' UI events: logged, and published to whoever observes them. */
object Analytics {
    private val events = PublishSubject.create<ScreenEvents>()

    fun track(event: ScreenEvents) {
        Timber.d("Screen event: %s", event)
        events.onNext(event)
    }

    fun events(): Observable<ScreenEvents> = events
}
