/*
 * Loads match data for the app. Each method builds a cache key from a type name and its joined
 * arguments. It hands ResponseCache that key, the matching ApiService call and a Gson TypeToken
 * type, maps the raw model to an app entity with one of the injected mappers, then wraps the
 * outcome in a Result through singleMapErrors and ErrorMapper. The ApiService call is built as an
 * argument on every invocation, whether or not the cache uses it. Only getMatchMedia does more: it
 * merges stored video progress from VideoProgressDataStore into the entity before the Result
 * wrapping.
 */
package app.repository

import javax.inject.Inject

import api.ApiService
import app.cache.ResponseCache
import app.mapper.ErrorMapper
import app.mapper.FixtureMapper
import app.mapper.MatchEventMapper
import app.mapper.MatchMediaMapper
import app.mapper.PlayerMatchStatsMapper
import app.mapper.SeasonFixtureMapper
import app.match.Fixture
import app.match.MatchContentEntity
import app.model2.LineupEntity
import app.model2.RoundInfoEntity
import app.result.operators.singleMapErrors
import app.result2.Result
import app.datastore.MatchDataStore
import app.videoprogress.VideoProgressDataStore
import au.com.norvilio.data.models.CompetitionFixtureResult
import au.com.norvilio.data.models.Match
import au.com.norvilio.data.models.MatchMedia
import au.com.norvilio.data.models.Player
import au.com.norvilio.data.models.TeamFixture
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import com.nytimes.android.external.store3.base.impl.BarCode

class MatchRepository2 @Inject constructor (
    private val api: ApiService,
    private val entityMapper: FixtureMapper,
    private val matchMediaEntityMapper: MatchMediaMapper,
    private val lineupEntityMapper: PlayerMatchStatsMapper,
    private val roundInfoEntityMapper: SeasonFixtureMapper,
    private val videoProgressDataStore: VideoProgressDataStore,
    private val matchEventEntityMapper: MatchEventMapper,
    private val errorMapper: ErrorMapper,
    private val storeManager: ResponseCache
) : MatchDataStore {

    /**
     * The key holds both match id and publisher, so one match fetched for two publishers gives two
     * cache entries. flatMap merges progress lookups as they finish, so the rebuilt list follows
     * completion order, not the order of entity.matchVideo. An empty video list yields the entity
     * with an empty list. Only fetch or mapping errors reach singleMapErrors, since progress
     * errors are caught per video.
     */
    override fun getMatchMedia(matchId: Long, publisher: String): Single<Result<MatchContentEntity>> {
        return storeManager
            .fetch<MatchMedia>(
                BarCode("match", ResponseCache.join(matchId, publisher)),
                api.getMatch(matchId, publisher),
                object : TypeToken<MatchMedia>() {}.type
            )
            .map { matchMediaEntityMapper.map(it) }
            .flatMap { entity ->
                // Attach the stored playback progress to each video; a failed lookup keeps the video as it is
                Observable.fromIterable(entity.matchVideo)
                    .flatMap { video ->
                        videoProgressDataStore
                            .getProgress(video.id.toString())
                            .map { video.copy(resumePosition = it) }
                            .onErrorReturn { video }
                            .toObservable()
                    }
                    .toList()
                    .map { videos -> entity.copy(matchVideo = videos) }
            }
            .singleMapErrors(errorMapper)
    }

    /**
     * Shares the "matches" key type with three other methods, so entries are told apart only by
     * the joined competition, season and round ids.
     */
    override fun getMatches(competitionId: Long, seasonId: Long, roundId: Long): Single<Result<List<Fixture>>> {
        return storeManager
            .fetch<CompetitionFixtureResult>(
                BarCode("matches", ResponseCache.join(competitionId, seasonId, roundId)),
                api.getFixture(competitionId, seasonId, roundId),
                object : TypeToken<CompetitionFixtureResult>() {}.type
            )
            .map { entityMapper.fromCompetitionResult(it) }
            .singleMapErrors(errorMapper)
    }

    /**
     * Uses the same key type and response model as getMatches but leaves the round id out of the
     * key. It maps through SeasonFixtureMapper, so the result is round info rather than a fixture
     * list.
     */
    override fun getMatchDetails(competitionId: Long, seasonId: Long): Single<Result<RoundInfoEntity>> {
        return storeManager
            .fetch<CompetitionFixtureResult>(
                BarCode("matches", ResponseCache.join(competitionId, seasonId)),
                api.getSummary(competitionId, seasonId),
                object : TypeToken<CompetitionFixtureResult>() {}.type
            )
            .map { roundInfoEntityMapper.map(it) }
            .singleMapErrors(errorMapper)
    }

    /**
     * Lineups are fetched as a raw player list and turned into a single LineupEntity by the
     * mapper.
     */
    override fun getMatchLineup(matchId: Long): Single<Result<LineupEntity>> {
        return storeManager
            .fetch<List<Player>>(
                BarCode("match_lineup", ResponseCache.join(matchId)),
                api.getLineups(matchId),
                object : TypeToken<List<Player>>() {}.type
            )
            .map { lineupEntityMapper.map(it) }
            .singleMapErrors(errorMapper)
    }

    /**
     * Shares the "match" key type with getMatchMedia but joins only the match id. Its response is
     * a Match, mapped by fromMatch into one Fixture.
     */
    override fun getMatch(matchId: Long): Single<Result<Fixture>> {
        return storeManager
            .fetch<Match>(
                BarCode("match", ResponseCache.join(matchId)),
                api.getMatchDetails(matchId),
                object : TypeToken<Match>() {}.type
            )
            .map { entityMapper.fromMatch(it) }
            .singleMapErrors(errorMapper)
    }

    /**
     * The filter string is used as given, both as the key value and as the API argument. Two calls
     * with equal strings therefore share one cache entry.
     */
    override fun getMatchesByPublisher(publisherFilters: String): Single<Result<List<Fixture>>> {
        return storeManager
            .fetch<List<TeamFixture>>(
                BarCode("matches", ResponseCache.join(publisherFilters)),
                api.getFavouriteMatches(publisherFilters),
                object : TypeToken<List<TeamFixture>>() {}.type
            )
            .map { entityMapper.fromTeamFixtures(it) }
            .singleMapErrors(errorMapper)
    }

    /**
     * Maps through fromTeamFixtures, as getMatchesByPublisher does, but keys on the competition id
     * alone.
     */
    override fun getTeamFixtures(competitionId: Long): Single<Result<List<Fixture>>> {
        return storeManager
            .fetch<List<TeamFixture>>(
                BarCode("matches", ResponseCache.join(competitionId)),
                api.getTeamFixture(competitionId),
                object : TypeToken<List<TeamFixture>>() {}.type
            )
            .map { entityMapper.fromTeamFixtures(it) }
            .singleMapErrors(errorMapper)
    }
}
