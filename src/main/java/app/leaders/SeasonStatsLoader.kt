/*
 * Produces season-wide team statistics for a competition's active season, joined with team
 * details. observeSeasonStats resolves the season through FootballItemUseCase, then fetchStats
 * zips the standings table with the team list for that season. combineResults turns each zipped
 * pair into one Result, and buildSuccess matches stats to teams by id before toPlayerRow copies
 * fields from both.
 */
package app.leaders

import javax.inject.Inject
import app.home.FootballItemUseCase
import app.match.TeamEntity
import app.notification.data.PlayerSource
import app.notification.data.StandingsSource
import app.result2.ErrorHolder
import app.result2.Result
import app.result2.Streams
import app.rx.observeOnObservable
import app.stats.entity.SeasonTeamStatsEntity
import app.stats.entity.SeasonTeamsStatsEntity
import app.stats.entity.TeamStatEntity
import app.stats.entity.TeamsStatsEntity
import io.reactivex.Observable

class SeasonStatsLoader @Inject constructor(
    private val statsRepository: StandingsSource,
    private val seasonsRepository: PlayerSource,
    private val getActiveSeasonUseCase: FootballItemUseCase,
    private val schedulerProvider: Streams
) {

    /**
     * The ids passed on come from the resolved season entity, not from the competitionId argument.
     */
    fun observeSeasonStats(competitionId: Long): Observable<Result<SeasonTeamsStatsEntity>> {
        val stream = getActiveSeasonUseCase
            .findItem(competitionId)
            .flatMapObservable { seasonEntity ->
                fetchStats(seasonEntity.competitionId, seasonEntity.id)
            }
        return stream.observeOnObservable(schedulerProvider)
    }

    private fun fetchStats(
        competitionId: Long,
        seasonId: Long
    ): Observable<Result<SeasonTeamsStatsEntity>> {
        // zip pairs the n-th emission of each source, so nothing is emitted until both sources
        // have emitted, and each later pair waits for both again.
        val stream = Observable.zip(
            statsRepository.fetchStandingsTable(competitionId, seasonId),
            seasonsRepository.fetchPlayerStats(competitionId, seasonId)
        ) { statResult, teamsResult ->
            combineResults(statResult, teamsResult)
        }
        return stream.observeOnObservable(schedulerProvider)
    }

    private fun combineResults(
        statResult: Result<TeamsStatsEntity>,
        teamsResult: Result<List<TeamEntity>>
    ): Result<SeasonTeamsStatsEntity> {
        return if (statResult is Result.Success && teamsResult is Result.Success) {
            buildSuccess(statResult, teamsResult)
        } else {
            buildFailure(statResult, teamsResult)
        }
    }

    private fun buildFailure(
        statResult: Result<TeamsStatsEntity>,
        teamsResult: Result<List<TeamEntity>>
    ): Result.Failure<SeasonTeamsStatsEntity> {
        // The standings error wins when both sides failed; ErrorHolder(UnknownError()) covers
        // results where neither side is a Failure yet not both are Success.
        val error = when {
            statResult is Result.Failure -> statResult.error
            teamsResult is Result.Failure -> teamsResult.error
            else -> ErrorHolder(UnknownError())
        }
        return Result.Failure(error)
    }

    private fun buildSuccess(
        statResult: Result.Success<TeamsStatsEntity>,
        teamsResult: Result.Success<List<TeamEntity>>
    ): Result.Success<SeasonTeamsStatsEntity> {
        val teamStats = statResult.data.stats
        // Each stat is matched by a linear search over this list, taking the first team whose id
        // equals the stat id; after the null filter, !! only narrows the type.
        val teamsDetails = teamsResult.data
        // stats without a matching team are dropped
        val mapped = teamStats
            .associateWith { stat -> teamsDetails.find { it.id == stat.id } }
            .filterValues { it != null }
            .map { (stat, team) -> toPlayerRow(stat to team!!) }
        // competition and season come only from the standings result; the team list contributes
        // per-row details.
        return Result.Success(
            SeasonTeamsStatsEntity(
                competition = statResult.data.competition,
                season = statResult.data.season,
                stats = mapped
            )
        )
    }

    /**
     * Id, logo, name and abbreviation come from the team and every number from the stat; three
     * stat fields are renamed, such as totalPasses becoming passes and totalRedCards becoming
     * redCards.
     */
    private fun toPlayerRow(
        pair: Pair<TeamStatEntity, TeamEntity>
    ): SeasonTeamStatsEntity {
        val (stat, team) = pair
        return SeasonTeamStatsEntity(
            id = team.id,
            logoUrl = team.logo,
            name = team.name,
            abbreviation = team.abbreviation,
            goals = stat.goals,
            goalConversion = stat.goalConversion,
            goalsConceded = stat.goalsConceded,
            totalShots = stat.totalShots,
            cleanSheets = stat.cleanSheets,
            passingAccuracy = stat.passingAccuracy,
            passes = stat.totalPasses,
            foulsConceded = stat.totalFoulsConceded,
            yellowCards = stat.yellowCards,
            redCards = stat.totalRedCards
        )
    }
}
