package common

import au.com.norvilio.R

/** Analytics ids of the account screen. */
object Constants {
    val screenAccount = R.id.account_analytics_account
    val eventSignOut = R.id.account_analytics_sign_out
}
