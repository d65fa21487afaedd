package app.tracking

import au.com.norvilio.R

/** Analytics ids of the match centre's commentary tab. */
object ScreenIdConstants {
    val commentary = R.id.matchtab_analytics_commentary_screen
}
