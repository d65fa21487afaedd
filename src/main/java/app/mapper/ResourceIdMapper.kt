package app.mapper

import androidx.annotation.StringRes
import au.com.norvilio.R
import tracking.Constants

/**
 * Maps an analytics event or screen id to the string resource of its Adobe (Omniture) tag.
 */
class ResourceIdMapper {

    /**
     * Ids without a tag come back as -1, and the tracker sends nothing for them.
     */
    @StringRes
    fun map(id: Int): Int = when (id) {
        Constants.MATCH_SCREEN -> R.string.analytics_omniture_match_screen
        Constants.SPLASH_SCREEN -> R.string.analytics_omniture_splash_screen
        Constants.BUY_TICKET_CLICK -> R.string.analytics_omniture_buy_ticket_click
        Constants.BETTING_LINK_CLICK -> R.string.analytics_omniture_betting_link_click
        Constants.ladderOddsClicked -> R.string.analytics_omniture_ladder_odds_click
        Constants.verifyAccountScreen -> R.string.analytics_omniture_verify_account_screen
        Constants.EVENT_FAVOURITES_SECTION -> R.string.analytics_omniture_favourites_section
        Constants.EVENT_HOME_NO_FAVOURITES -> R.string.analytics_omniture_home_no_favourites
        Constants.EVENT_HOME_FAVOURITE -> R.string.analytics_omniture_home_favourite
        Constants.EVENT_HOME_ALL_FAVOURITES -> R.string.analytics_omniture_home_all_favourites
        Constants.playerStatsScreen -> R.string.analytics_omniture_player_stats_screen
        Constants.competitionEvent -> R.string.analytics_omniture_competition
        Constants.contentViewEvent -> R.string.analytics_omniture_content_view
        Constants.formattedTagEvent -> R.string.analytics_omniture_formatted_tag
        else -> -1
    }
}
