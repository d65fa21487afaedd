package events

import au.com.norvilio.R

/** Analytics event ids of the onboarding screens (id resources, like tracking.Constants). */
object Constants {
    val LOCATION_EVENT = R.id.analytics_location_event
    val BOOKMAKER_EVENT = R.string.matches_bookmaker_event
}
