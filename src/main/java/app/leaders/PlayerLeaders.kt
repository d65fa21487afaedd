/*
 * Builds a leaderboard for one team's players. observePlayerStats loads a competition season
 * through StandingsSource and keeps only players whose team id matches; buildLeaders then pairs
 * each of nine stat types with the player topping it via topLeaderFor. Competition and season ride
 * along in a Triple through the mapResult steps and end up in PlayersStatsInfo with the leaders.
 */
package app.leaders

import javax.inject.Inject
import app.model2.CompetitionEntity
import app.model2.SeasonEntity
import app.notification.data.StandingsSource
import app.result2.Result
import app.result2.Streams
import app.rx.mapResult
import app.rx.observeOnObservable
import app.stats.entity.PlayerStatType
import app.stats.entity.PlayerStatsEntity
import io.reactivex.Observable

class PlayerLeaders @Inject constructor(
    private val statsRepository: StandingsSource,
    private val schedulerProvider: Streams
) {

    fun observePlayerStats(
        teamId: Long,
        competitionId: Long,
        seasonId: Long
    ): Observable<Result<PlayersStatsInfo>> {
        return statsRepository.fetchStandings(competitionId, seasonId)
            .mapResult { Triple(it.stats.filter { it.team.id == teamId }, it.competition, it.season) }
            .mapResult { Triple(buildLeaders(it.first), it.second, it.third) }
            .mapResult { (leaders, competition, season) ->
                PlayersStatsInfo(
                    competition,
                    season,
                    leaders
                )
            }
            .observeOnObservable(schedulerProvider)
    }

    private fun buildLeaders(list: List<PlayerStatsEntity>): List<Pair<PlayerStatType, PlayerStatsEntity>> {
        // This list, not the when below, sets which types appear and their output order; players
        // are not sorted, so ties go to whoever comes first in the source order.
        return mutableListOf(
            PlayerStatType.Goals,
            PlayerStatType.Assists,
            PlayerStatType.Shots,
            PlayerStatType.ChancesCreated,
            PlayerStatType.Passes,
            PlayerStatType.Crosses,
            PlayerStatType.Saves,
            PlayerStatType.YellowCards,
            PlayerStatType.RedCards
        )
            .mapNotNull { type ->
                topLeaderFor(list, type)
                    ?.let { type to it }
            }
    }

    // First player with the highest value of the given stat; null when the list is empty.
    private fun topLeaderFor(list: List<PlayerStatsEntity>, it: PlayerStatType): PlayerStatsEntity? {
        // The branches use is checks with no else, so the when must cover every PlayerStatType
        // subtype, and a new one won't compile until it is handled here.
        return when (it) {
            is PlayerStatType.Goals -> list.maxByOrNull { it.stats.goals }
            is PlayerStatType.Shots -> list.maxByOrNull { it.stats.totalShots }
            is PlayerStatType.Passes -> list.maxByOrNull { it.stats.totalPasses }
            is PlayerStatType.Assists -> list.maxByOrNull { it.stats.assists }
            is PlayerStatType.ChancesCreated -> list.maxByOrNull { it.stats.chancesCreated }
            is PlayerStatType.Crosses -> list.maxByOrNull { it.stats.crosses }
            is PlayerStatType.Saves -> list.maxByOrNull { it.stats.saves }
            is PlayerStatType.YellowCards -> list.maxByOrNull { it.stats.yellowCards }
            is PlayerStatType.RedCards -> list.maxByOrNull { it.stats.redCards }
        }
    }

    /**
     * stats keeps the order set by buildLeaders, with one pair per type that had a leader.
     */
    data class PlayersStatsInfo(
        val competition: CompetitionEntity,
        val season: SeasonEntity,
        val stats: List<Pair<PlayerStatType, PlayerStatsEntity>>
    )
}
