package res

import au.com.norvilio.R

/** Containers screens put fragments in. */
object ViewIds {
    /** The main screen's container: a player opened from a tab is added over the tab there. */
    val contentContainer: Int = R.id.screen_container
}
