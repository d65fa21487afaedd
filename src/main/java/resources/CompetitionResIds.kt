/*
 * Maps each competition id to its label drawable, icon drawable and product colour, and names
 * group badges, logos and header backgrounds, all as Android resource ids read as plain ints.
 */
package resources

import au.com.norvilio.R

/**
 * Each competition's label image, icon and colour, and the badge drawable of each competition
 * group (read by app.mapper.CompetitionConfigMapper), and the splash background.
 */
object CompetitionResIds {
    /**
     * Labels exist only for 575, 684, 716, 737 and 1009; 6231 and 685 have an icon and a colour
     * but no label field.
     */
    val label575 = R.drawable.ui_competition_label_575
    val label684 = R.drawable.ui_competition_label_684
    val label716 = R.drawable.ui_competition_label_716
    val label737 = R.drawable.ui_competition_label_737
    val label1009 = R.drawable.ui_competition_label_1009
    val icon575 = R.drawable.ui_competition_icon_575
    val icon6231 = R.drawable.ui_competition_icon_6231
    val icon684 = R.drawable.ui_competition_icon_684
    val icon685 = R.drawable.ui_competition_icon_685
    val icon716 = R.drawable.ui_competition_icon_716
    val icon737 = R.drawable.ui_competition_icon_737
    val icon1009 = R.drawable.ui_competition_icon_1009
    /**
     * iconDefault and sportLogo hold the same drawable id, so changing that one resource changes
     * both.
     */
    val iconDefault = R.drawable.ui_competition_icon_default
    val sportLogo = R.drawable.ui_competition_icon_default
    /**
     * otherLogo and nationalTeams share one badge drawable.
     */
    val otherLogo = R.drawable.data_national_teams_badge
    /**
     * headerPlaceholder points at rows_header_background, while headerBackground further down is a
     * different drawable.
     */
    val headerPlaceholder = R.drawable.rows_header_background
    val color575 = R.color.ui_product_575
    val color6231 = R.color.ui_product_6231
    val color684 = R.color.ui_product_684
    val color685 = R.color.ui_product_685
    val color716 = R.color.ui_product_716
    val color737 = R.color.ui_product_737
    val color1009 = R.color.ui_product_1009
    val colorDefault = R.color.ui_product_default
    val headerBackground = R.drawable.videos_header_background
    val nationalTeams = R.drawable.data_national_teams_badge
    val aleague = R.drawable.data_aleague_badge
    val cup = R.drawable.data_cup_badge
    val npl = R.drawable.data_npl_badge
    val cupOfNations = R.drawable.data_cup_of_nations_badge
    val splashBackground = R.drawable.splash_background
}
