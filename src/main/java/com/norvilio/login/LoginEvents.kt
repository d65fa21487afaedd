/*
 * Holds one process-wide PublishSubject, so subscribers receive only the events posted after they
 * subscribe.
 */
package com.norvilio.login

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object LoginEvents {

  private val events = PublishSubject.create<String>()

  fun postEvent(event: String) {
    events.onNext(event)
  }

  fun eventStream(): Observable<String> {
    return events.ofType(String::class.java)
  }
}
