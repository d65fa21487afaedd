/*
 * Re-exports colour resource ids under shorter names for code outside the resource package. Each
 * value is an id, not a colour, so it must be resolved against a Context, for example with
 * ContextCompat.getColor, before it can be drawn. The values fall into plain app colours, numbered
 * product colours, per-competition shade sets and group colours.
 */
package resources

import au.com.norvilio.R

/**
 * Colour resources: the app's primary colour, each competition's product colour, and each
 * competition's five shades and group colour (read by app.mapper.CompetitionConfigMapper).
 */
object ColorIds {
    /**
     * The app-wide primary colour id, separate from any competition's colours.
     */
    val primary = R.color.ui_primary
    /**
     * The background colour id for favourites, kept apart from the competition sets.
     */
    val otherBackground = R.color.fav_other_background
    /**
     * The product colours keep the numeric suffix of their resource names unchanged.
     */
    val product575 = R.color.ui_product_575
    val product684 = R.color.ui_product_684
    val product716 = R.color.ui_product_716
    val product737 = R.color.ui_product_737
    val product1009 = R.color.ui_product_1009
    /**
     * Each competition has one block of five shades, first to fifth, and every block follows the
     * same order.
     */
    val socceroosFirstColor = R.color.data_socceroos_first_color
    val socceroosSecondColor = R.color.data_socceroos_second_color
    val socceroosThirdColor = R.color.data_socceroos_third_color
    val socceroosFourthColor = R.color.data_socceroos_fourth_color
    val socceroosFifthColor = R.color.data_socceroos_fifth_color
    val matildasFirstColor = R.color.data_matildas_first_color
    val matildasSecondColor = R.color.data_matildas_second_color
    val matildasThirdColor = R.color.data_matildas_third_color
    val matildasFourthColor = R.color.data_matildas_fourth_color
    val matildasFifthColor = R.color.data_matildas_fifth_color
    val wleagueFirstColor = R.color.data_wleague_first_color
    val wleagueSecondColor = R.color.data_wleague_second_color
    val wleagueThirdColor = R.color.data_wleague_third_color
    val wleagueFourthColor = R.color.data_wleague_fourth_color
    val wleagueFifthColor = R.color.data_wleague_fifth_color
    val yleagueFirstColor = R.color.data_yleague_first_color
    val yleagueSecondColor = R.color.data_yleague_second_color
    val yleagueThirdColor = R.color.data_yleague_third_color
    val yleagueFourthColor = R.color.data_yleague_fourth_color
    val yleagueFifthColor = R.color.data_yleague_fifth_color
    val cupFirstColor = R.color.data_cup_first_color
    val cupSecondColor = R.color.data_cup_second_color
    val cupThirdColor = R.color.data_cup_third_color
    val cupFourthColor = R.color.data_cup_fourth_color
    val cupFifthColor = R.color.data_cup_fifth_color
    val nplFirstColor = R.color.data_npl_first_color
    val nplSecondColor = R.color.data_npl_second_color
    val nplThirdColor = R.color.data_npl_third_color
    val nplFourthColor = R.color.data_npl_fourth_color
    val nplFifthColor = R.color.data_npl_fifth_color
    val cupOfNationsFirstColor = R.color.data_cup_of_nations_first_color
    val cupOfNationsSecondColor = R.color.data_cup_of_nations_second_color
    val cupOfNationsThirdColor = R.color.data_cup_of_nations_third_color
    val cupOfNationsFourthColor = R.color.data_cup_of_nations_fourth_color
    val cupOfNationsFifthColor = R.color.data_cup_of_nations_fifth_color
    /**
     * The last shade block, laid out like the ones above it.
     */
    val aleagueFirstColor = R.color.data_aleague_first_color
    val aleagueSecondColor = R.color.data_aleague_second_color
    val aleagueThirdColor = R.color.data_aleague_third_color
    val aleagueFourthColor = R.color.data_aleague_fourth_color
    val aleagueFifthColor = R.color.data_aleague_fifth_color
    /**
     * National teams share one group colour, and each of the other group colours belongs to one
     * competition.
     */
    val nationalTeamsGroupColor = R.color.data_national_teams_group_color
    val aleagueGroupColor = R.color.data_aleague_group_color
    val cupGroupColor = R.color.data_cup_group_color
    val nplGroupColor = R.color.data_npl_group_color
    /**
     * The final group colour.
     */
    val cupOfNationsGroupColor = R.color.data_cup_of_nations_group_color
}
