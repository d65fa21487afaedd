package constants

import au.com.norvilio.R

/** Analytics ids of manage favourites: the screen, the add and remove events and their action key. */
object AppConstants {
    val SCREEN_FAVOURITES = R.id.fav_analytics_favourites_screen
    val EVENT_FAVOURITE_ADDED = R.id.fav_analytics_favourite_added
    val EVENT_FAVOURITE_REMOVED = R.id.fav_analytics_favourite_removed
    val PARAM_ACTION = R.id.fav_analytics_action
}
