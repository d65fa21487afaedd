/*
 * Loads a season's player standings and picks the top player for each of nine stat types, packaged
 * with the competition and season. observeRankings chains three mapResult steps: sort players by
 * name while carrying competition and season in a Triple, replace the list with the per-type
 * leaders from buildRankings, then reorder the Triple into PlayersStatsInfo.
 */
package app.leaders

import javax.inject.Inject
import app.notification.data.StandingsSource
import app.result2.Result
import app.result2.Streams
import app.rx.mapResult
import app.rx.observeOnObservable
import app.stats.entity.PlayerStatType
import app.stats.entity.PlayerStatsEntity
import io.reactivex.Observable

class RankingLoader @Inject constructor(
    private val statsRepository: StandingsSource,
    private val schedulerProvider: Streams
) {

    fun observeRankings(
        competitionId: Long,
        seasonId: Long,
    ): Observable<Result<PlayerLeaders.PlayersStatsInfo>> {
        // Sorting by name first decides ties later: maxByOrNull keeps the first element with the
        // largest value, so when two players both have 7 goals the alphabetically earlier one
        // leads.
        val stream = statsRepository
            .fetchStandings(competitionId, seasonId)
            .let { rawResult ->
                rawResult.mapResult { playersStatsTable ->
                    Triple(
                        playersStatsTable.stats.sortedBy { it.player.name },
                        playersStatsTable.competition,
                        playersStatsTable.season
                    )
                }
            }
            .let { rawResult ->
                rawResult.mapResult { triple ->
                    Triple(buildRankings(triple.first), triple.second, triple.third)
                }
            }
            .let { rawResult ->
                rawResult.mapResult { triple ->
                    PlayerLeaders.PlayersStatsInfo(triple.second, triple.third, triple.first)
                }
            }


        return stream.observeOnObservable(schedulerProvider)
    }

    private fun buildRankings(
        stats: List<PlayerStatsEntity>,
    ): List<Pair<PlayerStatType, PlayerStatsEntity>> {
        // The listed order fixes the order of the returned pairs; a type is left out only when
        // pickTopPlayer returns null, which happens for an empty stats list, so no players yields
        // an empty list.
        return listOf(
            PlayerStatType.Goals,
            PlayerStatType.Assists,
            PlayerStatType.Shots,
            PlayerStatType.ChancesCreated,
            PlayerStatType.Passes,
            PlayerStatType.Crosses,
            PlayerStatType.Saves,
            PlayerStatType.YellowCards,
            PlayerStatType.RedCards
        ).mapNotNull { statType ->
            pickTopPlayer(stats, statType)?.let { topPlayer -> statType to topPlayer }
        }
    }

    /**
     * Zero values are not removed here, unlike in PlayerRanker, so a player with 0 can lead when
     * nobody has more.
     */
    private fun pickTopPlayer(
        stats: List<PlayerStatsEntity>,
        statType: PlayerStatType
    ) = stats.maxByOrNull { statValueOf(it, statType) }

    private fun statValueOf(
        playerStats: PlayerStatsEntity,
        statType: PlayerStatType
    ) = with(playerStats.stats) {
        when (statType) {
            PlayerStatType.Goals -> goals
            PlayerStatType.Shots -> totalShots
            PlayerStatType.Passes -> totalPasses
            PlayerStatType.Assists -> assists
            PlayerStatType.ChancesCreated -> chancesCreated
            PlayerStatType.Crosses -> crosses
            PlayerStatType.Saves -> saves
            PlayerStatType.YellowCards -> yellowCards
            PlayerStatType.RedCards -> redCards
        }
    }
}
