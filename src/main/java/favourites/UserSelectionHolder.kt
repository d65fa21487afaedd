/*
 * Keeps the current selection and the event stream separate, so setting a selection sends no event
 * and sending an event leaves the selection unchanged.
 */
package favourites

import java.util.concurrent.atomic.AtomicReference
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * A singleton that holds a user's selection and publishes favourites events.
 */
object UserSelectionHolder {

  private val userSelection = AtomicReference<FavouriteSelection>(FavouriteSelection.Unfiltered)
  private val defaultEvent = FavouritesEvent(FavouriteSelection.Unfiltered)
  /**
   * Seeded with the default event, so a new subscriber at once gets either an Unfiltered event or
   * the last event sent.
   */
  private val eventSubject: BehaviorSubject<FavouritesEvent> = BehaviorSubject.createDefault(defaultEvent)

  /**
   * Only the selection goes back to Unfiltered; the subject still replays its last event.
   */
  fun reset() {
    userSelection.set(FavouriteSelection.Unfiltered)
  }

  fun getUserSelection(): FavouriteSelection = userSelection.get()

  fun sendEvent(event: FavouritesEvent) {
    eventSubject.onNext(event)
  }

  fun events(): Observable<FavouritesEvent> {
    // Each subscriber skips any event that equals the one it got just before.
    return eventSubject.ofType(FavouritesEvent::class.java).distinctUntilChanged()
  }

  fun setUserSelection(userSelection: FavouriteSelection) {
    this.userSelection.set(userSelection)
  }


}
