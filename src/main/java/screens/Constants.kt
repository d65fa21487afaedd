package screens

import au.com.norvilio.R

/** Analytics screen ids of the sign-in, sign-up and password screens. */
object Constants {
    val RESET_PASSWORD = R.id.account_analytics_reset_password
    val SIGN_IN = R.id.account_analytics_sign_in
    val MATCH_DETAIL_SCREEN = R.id.fav_analytics_season_player_stats_screen
    val USERNAME_REQUEST = R.id.account_analytics_username_request
    val signUpScreen = R.id.account_analytics_sign_up
}
