/*
 * Builds a leaderboard for one player statistic from a competition season's standings, optionally
 * limited to one team. observeTopPlayers maps each emitted result through a pipeline: filter by
 * team, sort with StatComparator, turn each player into a numbered row with buildRow, drop zero
 * rows, then mark ties and order tied players by name. extractStatValue decides which stat field a
 * PlayerStatType reads, and both the comparator and buildRow rely on it.
 */
package app.leaders

import javax.inject.Inject
import app.notification.data.StandingsSource
import app.result2.Result
import app.result2.Streams
import app.rx.mapResult
import app.rx.observeOnObservable
import app.stats.entity.PlayerStatEntity
import app.stats.entity.PlayerStatType
import app.stats.entity.PlayerStatsEntity
import io.reactivex.Observable

class PlayerRanker @Inject constructor(
    private val statsRepository: StandingsSource,
    private val schedulerProvider: Streams
) {

    /**
     * teamId is only read when teamOnly is true; otherwise every player in the standings is
     * ranked.
     */
    fun observeTopPlayers(
        teamId: Long,
        competitionId: Long,
        seasonId: Long,
        statType: PlayerStatType,
        teamOnly: Boolean = false
    ): Observable<Result<List<PlayerStatEntity>>> {
        val stream = statsRepository
            .fetchStandings(competitionId, seasonId)
            .let { rawResult ->
                rawResult.mapResult { playersStats ->
                    val stats = if (teamOnly) {
                        playersStats.stats.filter { it.team.id == teamId }
                    } else {
                        playersStats.stats
                    }
                    // Rows are numbered by position after the descending sort, before zero values
                    // are removed. groupBy keeps first-seen order, so groups stay in descending
                    // value order. For values 5, 3, 3, 1 the rankings are 1, 2=, 2=, 4.
                    stats
                        .sortedWith(StatComparator(statType))
                        .mapIndexed { index, item ->
                            buildRow(index, item, statType)
                        }
                        .filterNot { it.value == 0 }
                        .groupBy { it.value }
                        .mapValues { entry ->
                            // tied players share one ranking marked with "="
                            if (entry.value.size > 1) {
                                // Tied rows take the position of the first row in their group, and
                                // the ranking is overwritten in place.
                                val ranking = entry.value.first().ranking
                                entry.value.forEach { item ->
                                    item.ranking = "$ranking="
                                }
                            }
                            // Within one value group, name order replaces the sort order, so
                            // players tied on 2= appear alphabetically; a single-player group
                            // keeps its plain ranking and only goes through this sort.
                            entry.value.sortedBy { it.playerName }
                        }
                        .values
                        .flatten()
                }
            }
        return stream.observeOnObservable(schedulerProvider)
    }

    /**
     * Returns the raw Number for the chosen stat, using the same field mapping as
     * RankingLoader.statValueOf, so the two need to stay in step when a stat type is added.
     */
    private fun extractStatValue(
        playerStats: PlayerStatsEntity,
        statType: PlayerStatType
    ): Number = with(playerStats.stats) {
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

    /**
     * Ranking starts as the one-based position in the sorted list, so index 0 becomes "1"; the tie
     * step may later append "=".
     */
    private fun buildRow(
        index: Int,
        playerStats: PlayerStatsEntity,
        statType: PlayerStatType
    ) = PlayerStatEntity(
        id = playerStats.player.id,
        playerName = playerStats.player.name,
        playerHeadshotUrl = playerStats.player.headshotUrl,
        teamName = playerStats.team.name,
        ranking = "${index + 1}",
        value = extractStatValue(playerStats, statType)
    )

    /**
     * Orders players by the chosen stat, highest first, by negating the ascending Int comparison:
     * for 5 against 3, compareTo gives 1 and the negation gives -1, so 5 sorts first.
     */
    private inner class StatComparator(
        private val statType: PlayerStatType
    ) : Comparator<PlayerStatsEntity> {

        override fun compare(
            one: PlayerStatsEntity,
            another: PlayerStatsEntity
        ): Int {
            val oneValue = extractStatValue(one, statType)
            val anotherValue = extractStatValue(another, statType)
            // When either value is not an Int the pair compares as equal, and because sortedWith
            // is stable those players keep their source order.
            return if (oneValue is Int && anotherValue is Int) -oneValue.compareTo(anotherValue) else 0
        }
    }
}
