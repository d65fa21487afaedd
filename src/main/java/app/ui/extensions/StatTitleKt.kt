/*
 * Maps each player stat type to the string resource for its title.
 */
package app.ui.extensions

import androidx.annotation.StringRes
import app.resources.R_string
import app.stats.entity.PlayerStatType

@StringRes
fun PlayerStatType.getTitleRes(): Int {
    // With no else branch, a new PlayerStatType needs a case here to compile.
    return when (this) {
        is PlayerStatType.Goals -> R_string.goals
        PlayerStatType.Assists -> R_string.assists
        PlayerStatType.Shots -> R_string.shots
        PlayerStatType.ChancesCreated -> R_string.chances_created
        PlayerStatType.Crosses -> R_string.crosses
        PlayerStatType.Passes -> R_string.passes
        PlayerStatType.YellowCards -> R_string.yellow_cards
        PlayerStatType.RedCards -> R_string.red_cards
        PlayerStatType.Saves -> R_string.saves
    }
}
