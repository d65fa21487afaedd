/*
 * Maps a FootballEntity id to its badge colour, label, icon and colour resources. Ids 575 and 6231
 * share a badge and label, as do 684 and 685, but each id keeps its own icon and colour.
 */
package app.ui.extensions2

import app.model2.FootballEntity
import resources.ColorIds
import resources.CompetitionResIds

/**
 * Any id not listed, for example 999, falls back to the 684 badge, and the label mapping below
 * does the same.
 */
fun FootballEntity.getProductBadgeRes() = when (id) {
	575L -> ColorIds.product575
	6231L -> ColorIds.product575
	684L -> ColorIds.product684
	685L -> ColorIds.product684
	716L -> ColorIds.product716
	737L -> ColorIds.product737
	1009L -> ColorIds.product1009
	else -> ColorIds.product684
}

fun FootballEntity.getProductLabelRes() = when (id) {
	575L -> CompetitionResIds.label575
	6231L -> CompetitionResIds.label575
	684L -> CompetitionResIds.label684
	685L -> CompetitionResIds.label684
	716L -> CompetitionResIds.label716
	737L -> CompetitionResIds.label737
	1009L -> CompetitionResIds.label1009
	else -> CompetitionResIds.label684
}

/**
 * Unlisted ids get the default icon here and the default colour below, unlike the 684 fallback
 * used for badge and label.
 */
fun FootballEntity.getProductIconRes() = when (id) {
	575L -> CompetitionResIds.icon575
	6231L -> CompetitionResIds.icon6231
	684L -> CompetitionResIds.icon684
	685L -> CompetitionResIds.icon685
	716L -> CompetitionResIds.icon716
	737L -> CompetitionResIds.icon737
	1009L -> CompetitionResIds.icon1009
	else -> CompetitionResIds.iconDefault
}

fun FootballEntity.getProductColorRes() = when (id) {
	575L -> CompetitionResIds.color575
	6231L -> CompetitionResIds.color6231
	684L -> CompetitionResIds.color684
	685L -> CompetitionResIds.color685
	716L -> CompetitionResIds.color716
	737L -> CompetitionResIds.color737
	1009L -> CompetitionResIds.color1009
	else -> CompetitionResIds.colorDefault
}
