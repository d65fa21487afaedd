/*
 * Exposes the logged-in flag from AccountSource either as a live Observable or, through
 * isLoggedIn, as its first value only.
 */
package app.home

import javax.inject.Inject

import app.notification.data.AccountSource
import app.result2.Streams
import app.rx.observeOnObservable
import app.rx.observeOnSingle
import io.reactivex.Observable
import io.reactivex.Single

class UserLoggedInUseCase @Inject constructor(
    private val userRepository: AccountSource,
    private val schedulerProvider: Streams) {

    /**
     * firstOrError fails with NoSuchElementException if the source completes without emitting.
     */
    fun isLoggedIn(): Single<Boolean> = observeLoggedIn()
        .firstOrError()
        .observeOnSingle(schedulerProvider)

    fun observeLoggedIn(): Observable<Boolean> = userRepository
        .isLoggedIn()
        .observeOnObservable(schedulerProvider)
}
