package resources

import au.com.norvilio.R

/** Layouts of the stat cards. */
object Layouts {
    val item_player_stat = R.layout.item_player_stat
}
