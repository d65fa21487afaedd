package resources

import au.com.norvilio.R

/** Placeholders of the stat cards. */
object ResourceIds {
    val team_logo_placeholder = R.drawable.stats_team_placeholder
}
