package common

import au.com.norvilio.R

/** Analytics ids of the account and player profile screens. */
object Constants {
    val screenAccount = R.id.account_analytics_account
    val screenPlayerProfile = R.id.player_analytics_profile_screen
    val eventSignOut = R.id.account_analytics_sign_out
}
