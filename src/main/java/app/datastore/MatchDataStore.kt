/*
 * Every match query here is a one-shot Single whose payload is wrapped in a Result, so a call
 * yields at most one success or error value.
 */
package app.datastore

import app.match.Fixture
import app.match.MatchContentEntity
import app.model2.LineupEntity
import app.model2.RoundInfoEntity
import app.result2.Result
import io.reactivex.Single

/** Matches: media, round fixtures, season summary, lineups, details, favourites' and a team's fixtures. */
interface MatchDataStore {
    /**
     * Media is asked for per match and per publisher.
     */
    fun getMatchMedia(matchId: Long, publisher: String): Single<Result<MatchContentEntity>>

    /**
     * A round is named by all three ids: competition, season and round.
     */
    fun getMatches(competitionId: Long, seasonId: Long, roundId: Long): Single<Result<List<Fixture>>>

    fun getMatchDetails(competitionId: Long, matchId: Long): Single<Result<RoundInfoEntity>>

    fun getMatchLineup(matchId: Long): Single<Result<LineupEntity>>

    fun getMatch(matchId: Long): Single<Result<Fixture>>

    /**
     * The publisher filters arrive as one String, not as a list.
     */
    fun getMatchesByPublisher(publisherFilters: String): Single<Result<List<Fixture>>>

    fun getTeamFixtures(teamId: Long): Single<Result<List<Fixture>>>
}
