package resources

import au.com.norvilio.R

/**
 * The badge drawable of each competition group, read by app.mapper.CompetitionConfigMapper.
 */
object CompetitionResIds {
    val nationalTeams = R.drawable.data_national_teams_badge
    val aleague = R.drawable.data_aleague_badge
    val cup = R.drawable.data_cup_badge
    val npl = R.drawable.data_npl_badge
    val cupOfNations = R.drawable.data_cup_of_nations_badge
}
