package app.repository2

import app.model2.LoginMethod
import og.l_2
import og.p_2
import og.x_2
import session.LoginSession
import app.notification.data.LogSource

class CustomerStatusRepository : LogSource
{
    private var status: LoginMethod = LoginMethod.EmailLogin

    override fun getLog(): l_2<String> =
        getStatus()
            .v(CustomerNameMapper)

    private object CustomerNameMapper : (LoginMethod) -> p_2<out String>
    {
        override fun invoke(telstraCustomerStatus: LoginMethod): p_2<out String>
        {
            return if (telstraCustomerStatus is LoginMethod.MobileLogin) {
                l_2.r(telstraCustomerStatus.mobileId)
            } else {
                l_2.k()
            }
        }
    }

    // Only EmailLogin, the starting value, triggers a load. Any other stored method is returned as
    // it is, so an email result means a fresh load on every call.
    fun getStatus(): x_2<LoginMethod> =
        when (status)
        {
            is LoginMethod.EmailLogin ->
            {
                fetchStatus()
                    .p { status = it }
            }

            else -> x_2.y(status)
        }

    private fun fetchStatus(): x_2<LoginMethod> {
      return x_2.x { loadStatus() }
    }

    companion object
    {

        // Login type 0 is a guest, 1 a mobile login; any other value falls back to email login.
        private fun loadStatus(): LoginMethod {
          return when (LoginSession.getLoginType()) {
            0 -> LoginMethod.GuestLogin
            // Throws if the session reports login type 1 but has a null mobile id.
            1 -> LoginMethod.MobileLogin(LoginSession.getMobileId()!!)
            else -> LoginMethod.EmailLogin
          }
        }
    }
}
