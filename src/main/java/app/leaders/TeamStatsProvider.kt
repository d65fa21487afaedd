/*
 * Turns the season stats stream for an id into a TeamStatsInfo for one team. It keeps the
 * competition and season and pairs every TeamStatType with that team's stats entry.
 */
package app.leaders

import javax.inject.Inject
import app.model2.CompetitionEntity
import app.model2.SeasonEntity
import app.result2.Result
import app.result2.Streams
import app.rx.mapResult
import app.rx.observeOnObservable
import app.stats.entity.SeasonTeamStatsEntity
import app.stats.entity.TeamStatType
import io.reactivex.Observable

class TeamStatsProvider @Inject constructor(private val useCase: SeasonStatsLoader, private val schedulerProvider: Streams) {
    fun observeTeamStats(id: Long): Observable<Result<TeamStatsInfo>> {
        return useCase.observeSeasonStats(id)
            .mapResult { (competition, season, stats) ->
                TeamStatsInfo(competition, season, buildStats(stats, id))
            }
            .observeOnObservable(schedulerProvider)
    }

    /**
     * Looks for the entry whose id equals id. If one is found, it returns one pair per
     * TeamStatType in enum order, all sharing that entry. If none is found, the stats list is
     * empty.
     */
    private fun buildStats(list: List<SeasonTeamStatsEntity>, id: Long): List<Pair<TeamStatType, SeasonTeamStatsEntity>> {
        return list.firstOrNull { it.id == id }
            ?.let { stats -> TeamStatType.values().map { it to stats } }
            ?: emptyList()
    }

    data class TeamStatsInfo(
        val competition: CompetitionEntity,
        val season: SeasonEntity,
        val stats: List<Pair<TeamStatType, SeasonTeamStatsEntity>>
    )
}
