/*
 * Maps each team stat type to the string resource used as its label.
 */
package app.ui.extensions

import androidx.annotation.StringRes
import app.resources.R_string
import app.stats.entity.TeamStatType

@StringRes
fun TeamStatType.getLabelRes(): Int =
    when (this) {
        TeamStatType.Goals -> R_string.goals
        TeamStatType.Conversion -> R_string.conversion
        // Goals, shots, passes and card labels share their strings with the player stat titles.
        TeamStatType.GoalsConceded -> R_string.goals_conceded
        TeamStatType.Shots -> R_string.shots
        TeamStatType.CleanSheets -> R_string.clean_sheets
        TeamStatType.PassAcc -> R_string.pass_accuracy
        TeamStatType.Passes -> R_string.passes
        TeamStatType.FoulsConceded -> R_string.fouls_conceded
        TeamStatType.Yellow -> R_string.yellow_cards
        TeamStatType.Red -> R_string.red_cards
    }
