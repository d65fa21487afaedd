package favourites

import app.notification.data.AccountSource
import app.result2.Streams
import app.rx.observeOnCompletable
import app.rx.observeOnObservable
import og.b_2
import og.q_2

/**
 * Both calls hand their results back through the given schedulerProvider.
 */
class UserSessionInteractor(private val userRepository: AccountSource, private val schedulerProvider: Streams) {

  fun logout(): b_2 = userRepository.p().observeOnCompletable(schedulerProvider)
  fun observeLoggedIn(): q_2<Boolean> = userRepository.l().observeOnObservable(schedulerProvider)

}
