package core

import au.com.norvilio.R

/** The app logo shown on the login host. */
object CompetitionResIds {
    val ICON_LOGO_SPLASH_512 = R.drawable.account_logo
}
