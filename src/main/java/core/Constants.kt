package core

import au.com.norvilio.R

/** Analytics ids of the login host and landing screens. */
object Constants {
    val EVENT_ID_LOGIN_LANDING = R.id.account_analytics_login_landing
    val EVENT_ID_LOGIN_CONFIRM_PASSWORD = R.id.account_analytics_login_confirm_password
    val EVENT_ID_RATING_ACTIVITY_LANDING = R.id.account_analytics_login_activity
}
