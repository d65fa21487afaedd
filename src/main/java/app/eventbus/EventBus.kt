package app.eventbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The match centre's one bus: the master screen publishes a [ScoreEvent] on each refresh tick,
 * its tabs reload on it, and the header publishes a [ClickEvent] when live radio is asked for.
 * Every event is delivered, repeats included.
 */
object EventBus {

    private val events = PublishSubject.create<Any>().toSerialized()

    fun publish(event: Any) = events.onNext(event)

    fun <T : Any> listen(type: Class<T>): Observable<T> = events.ofType(type)
}
