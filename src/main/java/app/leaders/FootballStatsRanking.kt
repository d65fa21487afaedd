/*
 * Builds a league table for one team statistic from the season stats stream. observeRanking drops
 * teams with no abbreviation, sorts the rest best-first with StatComparator, numbers them 1, 2, 3…
 * and then groups equal values to mark ties. statValue is the single mapping from a TeamStatType
 * to an entity field, and both the comparator and the ranked items read through it.
 */
package app.leaders

import javax.inject.Inject
import app.result2.Result
import app.result2.Streams
import app.rx.mapResult
import app.rx.observeOnObservable
import app.stats.entity.SeasonTeamStatEntity
import app.stats.entity.SeasonTeamStatsEntity
import app.stats.entity.TeamStatType
import io.reactivex.Observable

class FootballStatsRanking @Inject constructor(private val statsUseCase: SeasonStatsLoader, private val schedulerProvider: Streams) {

    /**
     * The when has no else branch, so a new TeamStatType constant will not compile until it is
     * mapped here.
     */
    private fun statValue(stats: SeasonTeamStatsEntity, statType: TeamStatType): Number {
        return when (statType) {
            TeamStatType.Goals -> stats.goals
            TeamStatType.GoalsConceded -> stats.goalsConceded
            TeamStatType.Shots -> stats.totalShots
            TeamStatType.Conversion -> stats.goalConversion
            TeamStatType.CleanSheets -> stats.cleanSheets
            TeamStatType.Passes -> stats.passes
            TeamStatType.PassAcc -> stats.passingAccuracy
            TeamStatType.FoulsConceded -> stats.foulsConceded
            TeamStatType.Yellow -> stats.yellowCards
            TeamStatType.Red -> stats.redCards
        }
    }

    /**
     * The rank is the zero-based sorted position plus one, stored as text so that a tie marker can
     * be appended later.
     */
    private fun toRankedItem(i: Int, stats: SeasonTeamStatsEntity, statType: TeamStatType): SeasonTeamStatEntity {
        return SeasonTeamStatEntity(
            stats.id,
            stats.logoUrl,
            stats.name,
            stats.abbreviation,
            (i + 1).toString(),
            statValue(stats, statType)
        )
    }

    /**
     * groupBy keeps keys in the order they first appear, so groups stay best-first. Values 10, 8,
     * 8, 5 get ranks 1, 2, 3, 4, and the two 8s then both become "2=".
     */
    fun observeRanking(competitionId: Long, statType: TeamStatType): Observable<Result<List<SeasonTeamStatEntity>>> {
        return statsUseCase
            .observeSeasonStats(competitionId)
            .observeOn(schedulerProvider.eventFlow)
            .mapResult { (_, _, stats) ->
                stats.filter { it.abbreviation.isNotEmpty() }
                    .sortedWith(StatComparator(statType))
                    .mapIndexed { i, s -> toRankedItem(i, s, statType) }
                    .groupBy { it.value }
                    .flatMap { (_, group) ->
                        // Tied teams share the first rank of their group, marked with "="
                        if (group.size > 1) {
                            group.first().run {
                                // The first member of a group has the smallest index, so its rank
                                // is the group's shared rank.
                                val primary = ranking
                                group.forEach { it.ranking = "$primary=" }
                            }
                        }
                        // Inside a tie the order from the sort is dropped, and teams are listed by
                        // name instead.
                        group.sortedBy { it.name }
                    }
            }
            .observeOnObservable(schedulerProvider)
    }

    /**
     * Sorts in descending order, so larger values rank first.
     */
    private inner class StatComparator(private val statType: TeamStatType) : Comparator<SeasonTeamStatsEntity> {
        override fun compare(one: SeasonTeamStatsEntity, another: SeasonTeamStatsEntity): Int {
            val first = statValue(one, statType)
            val second = statValue(another, statType)
            return when {
                // Only a pair of two Longs or two Floats is compared. Any other pairing returns 0
                // and leaves those teams in the order they arrived.
                first is Long && second is Long -> -(first compareTo second)
                (first is Float) && (second is Float) -> -(first compareTo second)
                else -> 0
            }
        }
    }
}
