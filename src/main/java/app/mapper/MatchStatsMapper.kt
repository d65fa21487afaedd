/*
 * Builds a fixed, ordered list of eighteen paired statistics from a match's two team stat blocks,
 * with the home value first and the away value second.
 */
package app.mapper

import javax.inject.Inject

import au.com.norvilio.data.models.Match
import app.match.TeamStatistic
import app.result2.ResultMapper

class MatchStatsMapper @Inject constructor() : ResultMapper<Match?, List<TeamStatistic>>() {

    override fun mapItem(match: Match?): List<TeamStatistic> {
        // A null match, team or stats block turns every value on that side into 0f, so the list
        // always holds all eighteen entries even with no data.
        val homeStats = match?.homeTeam?.stats
        val awayStats = match?.awayTeam?.stats

        // The order of the add calls is the order of the output, so moving a line reorders the
        // statistics that callers receive.
        return mutableListOf<TeamStatistic>().apply {
            add(TeamStatistic.Goals(homeStats?.goals ?: 0f, awayStats?.goals ?: 0f))
            add(TeamStatistic.Shots(homeStats?.shots ?: 0f, awayStats?.shots ?: 0f))
            // Accuracy, percentage and rate values are passed on as received; nothing is scaled
            // here.
            add(TeamStatistic.ShotsAccuracy(homeStats?.shootingAccuracy ?: 0f, awayStats?.shootingAccuracy ?: 0f))
            add(TeamStatistic.Possessions(homeStats?.possessionPercentage ?: 0f, awayStats?.possessionPercentage ?: 0f))
            add(TeamStatistic.Tackles(homeStats?.tackles ?: 0f, awayStats?.tackles ?: 0f))
            add(TeamStatistic.TacklesSuccess(homeStats?.tackleSuccessRate ?: 0f, awayStats?.tackleSuccessRate ?: 0f))
            // Duels is filled from each team's duel success rate, not from a count of duels.
            add(TeamStatistic.Duels(homeStats?.duelSuccessRate ?: 0f, awayStats?.duelSuccessRate ?: 0f))
            // Fouls uses the fouls conceded by each team.
            add(TeamStatistic.Fouls(homeStats?.totalFoulsConceded ?: 0f, awayStats?.totalFoulsConceded ?: 0f))
            add(TeamStatistic.YellowCards(homeStats?.yellowCards ?: 0f, awayStats?.yellowCards ?: 0f))
            add(TeamStatistic.RedCards(homeStats?.redCards ?: 0f, awayStats?.redCards ?: 0f))
            add(TeamStatistic.Offsides(homeStats?.offsides ?: 0f, awayStats?.offsides ?: 0f))
            add(TeamStatistic.Corners(homeStats?.corners ?: 0f, awayStats?.corners ?: 0f))
            add(TeamStatistic.Passes(homeStats?.totalPasses ?: 0f, awayStats?.totalPasses ?: 0f))
            add(TeamStatistic.PassesAccuracy(homeStats?.passingAccuracy ?: 0f, awayStats?.passingAccuracy ?: 0f))
            add(TeamStatistic.LongPasses(homeStats?.longPasses ?: 0f, awayStats?.longPasses ?: 0f))
            add(TeamStatistic.Crosses(homeStats?.crosses ?: 0f, awayStats?.crosses ?: 0f))
            // On the stats model this field is named crossing_accuracy.
            add(TeamStatistic.CrossesAccuracy(homeStats?.crossing_accuracy ?: 0f, awayStats?.crossing_accuracy ?: 0f))
            add(TeamStatistic.Clearances(homeStats?.clearances ?: 0f, awayStats?.clearances ?: 0f))
        }
    }

}
