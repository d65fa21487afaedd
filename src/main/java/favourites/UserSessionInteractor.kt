/*
 * Forwards the banner-interaction write and the banner-interaction stream from the account source,
 * passing each result through a helper given the injected scheduler provider.
 */
package favourites

import javax.inject.Inject

import app.notification.data.AccountSource
import app.result2.Streams
import app.rx.observeOnCompletable
import app.rx.observeOnObservable
import io.reactivex.Completable
import io.reactivex.Observable

class UserSessionInteractor @Inject constructor(private val userRepository: AccountSource, private val schedulerProvider: Streams) {

  fun setBannerInteracted(): Completable = userRepository.setBannerInteracted().observeOnCompletable(schedulerProvider)
  fun observeBannerInteracted(): Observable<Boolean> = userRepository.observeBannerInteracted().observeOnObservable(schedulerProvider)

}
