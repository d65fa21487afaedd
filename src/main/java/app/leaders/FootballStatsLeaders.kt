/*
 * Builds a per-stat team leaderboard for a season. observeFootballStats sorts the team statistics
 * by name, buildLeaders walks each TeamStatType, and topLeaderFor picks the team with the highest
 * value. The result is wrapped in TeamStatsInfo alongside the competition and season.
 */
package app.leaders

import javax.inject.Inject
import app.leaders.TeamStatsProvider.TeamStatsInfo
import app.stats.entity.SeasonTeamStatsEntity
import app.stats.entity.SeasonTeamsStatsEntity
import app.stats.entity.TeamStatType
import app.stats.entity.TeamStatType.*
import app.result2.Result
import app.result2.Streams
import app.rx.mapResult
import app.rx.observeOnObservable
import io.reactivex.Observable

class FootballStatsLeaders @Inject constructor(
    private val getFootballStatsUseCase: SeasonStatsLoader,
    private val schedulerProvider: Streams
) {

    /**
     * Sorting by name first fixes tie-breaking, because maxByOrNull keeps the first maximum: if
     * Arsenal and Burnley both have 10 goals, Arsenal leads Goals.
     */
    fun observeFootballStats(seasonId: Long): Observable<Result<TeamStatsInfo>> {
        return getFootballStatsUseCase.observeSeasonStats(seasonId)
            .mapResult { info: SeasonTeamsStatsEntity ->
                info.stats
                    .sortedWith(Comparator { a, b -> compareValues(a.name, b.name) })
                    .let(this::buildLeaders)
                    .let { TeamStatsInfo(info.competition, info.season, it) }
            }
            .observeOnObservable(schedulerProvider)
    }

    /**
     * Pairs follow TeamStatType declaration order, and mapNotNull drops types with no leader, so
     * an empty stats list gives an empty result.
     */
    private fun buildLeaders(list: List<SeasonTeamStatsEntity>): List<Pair<TeamStatType, SeasonTeamStatsEntity>> {
        return TeamStatType.values()
            .mapNotNull { type ->
                topLeaderFor(list, type)
                    ?.let { type to it }
            }
    }

    // First team with the highest value of the given stat; null when the list is empty.
    private fun topLeaderFor(list: List<SeasonTeamStatsEntity>, it: TeamStatType): SeasonTeamStatsEntity? {
        // With no else branch, a new TeamStatType constant won't compile until it is handled here;
        // conceded and card counts also take the highest value.
        return when (it) {
            Goals -> list.maxByOrNull { it.goals }
            GoalsConceded -> list.maxByOrNull { it.goalsConceded }
            Shots -> list.maxByOrNull { it.totalShots }
            Conversion -> list.maxByOrNull { it.goalConversion }
            CleanSheets -> list.maxByOrNull { it.cleanSheets }
            Passes -> list.maxByOrNull { it.passes }
            PassAcc -> list.maxByOrNull { it.passingAccuracy }
            FoulsConceded -> list.maxByOrNull { it.foulsConceded }
            Yellow -> list.maxByOrNull { it.yellowCards }
            Red -> list.maxByOrNull { it.redCards }
        }
    }
}
