/*
 * Holds string resource ids for a home screen name and six event names; each field maps to a rows_
 * string of the matching name.
 */
package shared

import au.com.norvilio.R

/** The settings screen's title and analytics ids. */
object CompetitionResIds {
    val screen_home = R.string.rows_screen_home
    val event_screen_view = R.string.rows_event_screen_view
    val event_general_location = R.string.rows_event_general_location
    val event_hide_match_scores = R.string.rows_event_hide_match_scores
    val event_odds_age_check = R.string.rows_event_odds_age_check
    val event_odds_show = R.string.rows_event_odds_show
    val event_menu_option = R.string.rows_event_menu_option
}
