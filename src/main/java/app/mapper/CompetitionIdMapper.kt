package app.mapper

import androidx.annotation.StringRes
import au.com.norvilio.R
import tracking.Constants

/**
 * Maps a competition id to the string resource of its Facebook league tag, and the content-view
 * and formatted-tag event ids to their tag formats.
 */
class CompetitionIdMapper {

    /**
     * An unknown competition gets the A-League tag, as in [CompetitionConfigMapper].
     */
    @StringRes
    fun toLeagueId(id: Int): Int = when (id) {
        Constants.contentViewEvent -> R.string.analytics_facebook_content_view_tag
        Constants.formattedTagEvent -> R.string.analytics_facebook_formatted_tag
        575 -> R.string.analytics_league_socceroos
        6231 -> R.string.analytics_league_matildas
        684 -> R.string.analytics_league_w_league
        685 -> R.string.analytics_league_y_league
        716 -> R.string.analytics_league_cup
        737 -> R.string.analytics_league_npl
        1009 -> R.string.analytics_league_cup_of_nations
        else -> R.string.analytics_league_a_league
    }
}
