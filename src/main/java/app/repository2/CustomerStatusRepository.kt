/*
 * Reports the user's login method and caches it after reading it from LoginSession, and exposes
 * the mobile id as a log value only for mobile logins. getStatus rereads the session whenever the
 * cached value is still EmailLogin. An email login is therefore reread on every call, while a
 * guest or mobile login is kept after the first read.
 */
package app.repository2

import javax.inject.Inject

import app.model2.LoginMethod
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single
import session.LoginSession
import app.notification.data.LogSource

class CustomerStatusRepository @Inject constructor() : LogSource
{
    private var status: LoginMethod = LoginMethod.EmailLogin

    override fun getLog(): Maybe<String> =
        getStatus()
            .flatMapMaybe(CustomerNameMapper)

    private object CustomerNameMapper : (LoginMethod) -> MaybeSource<out String>
    {
        override fun invoke(telstraCustomerStatus: LoginMethod): MaybeSource<out String>
        {
            // Guest and email logins complete empty, so getLog emits nothing for them.
            return if (telstraCustomerStatus is LoginMethod.MobileIdLogin) {
                Maybe.just(telstraCustomerStatus.telstraMobileId)
            } else {
                Maybe.empty()
            }
        }
    }

    fun getStatus(): Single<LoginMethod> =
        when (status)
        {
            is LoginMethod.EmailLogin ->
            {
                fetchStatus()
                    .doOnSuccess { status = it }
            }

            else -> Single.just(status)
        }

    private fun fetchStatus(): Single<LoginMethod> {
      return Single.fromCallable { loadStatus() }
    }

    companion object
    {

        // Login type 0 is a guest, 1 a mobile login; any other value falls back to email login.
        private fun loadStatus(): LoginMethod {
          return when (LoginSession.getLoginType()) {
            0 -> LoginMethod.GuestLogin
            // The !! throws if the session reports a mobile login with no mobile id, and
            // fromCallable turns that into an error on the Single.
            1 -> LoginMethod.MobileIdLogin(LoginSession.getMobileId()!!)
            else -> LoginMethod.EmailLogin
          }
        }
    }
}
