/*
 * Wraps the logout Completable from AccountSource and passes it through observeOnCompletable with
 * the injected Streams, so callers see only completion or an error.
 */
package app.home

import javax.inject.Inject

import app.notification.data.AccountSource
import app.result2.Streams
import app.rx.observeOnCompletable
import io.reactivex.Completable

class ClearUserDataUseCase @Inject constructor(
    private val userRepository: AccountSource,
    private val schedulerProvider: Streams) {

    fun clearUser(): Completable = userRepository
        .logout()
        .observeOnCompletable(schedulerProvider)
}
