/*
 * Binds the stat-card layout names the screens use to layout files; most names differ from their
 * file, as item_player_lineup inflates three_label_row.
 */
package resources

import au.com.norvilio.R

/** Layouts of the stat cards. */
object Layouts {
    val item_player_stat = R.layout.item_player_stat
    val item_player_stat_carousel = R.layout.hometab_stat_card
    val item_stat_switch = R.layout.hometab_stat_switch
    val item_loading_stat = R.layout.hometab_loading_stat
    val item_player_lineup = R.layout.three_label_row
    val item_player_substitution_header = R.layout.matchtab_substitution_header
}
