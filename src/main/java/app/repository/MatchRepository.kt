/*
 * Serves fixtures, single matches, match summaries, lineups and match media by handing
 * storeManager a cache key and an api call, then mapping the response into app entities. Each
 * method builds a BarCode from a category string and a key joined by ResponseCache.join from its
 * arguments. It also passes a TypeToken so the raw response is read as the right generic type,
 * maps the result with one mapper and ends with singleMapErrors and errorMapper. getMatchMedia
 * adds a step that attaches a saved playback position to every video before returning.
 */
package app.repository

import javax.inject.Inject

import api.ApiService
import app.cache.ResponseCache
import app.datastore.MatchDataStore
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
import app.result2.Result
import app.result.operators.singleMapErrors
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

class MatchRepository @Inject constructor(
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

    override fun getMatchMedia(matchId: Long, publisher: String): Single<Result<MatchContentEntity>> {
        // The publisher is part of the key, whereas getMatch uses the same "match" category with
        // the match id alone.
        val cacheKey = ResponseCache.join(matchId, publisher)

        return storeManager.fetch<MatchMedia>(
            BarCode("match", cacheKey),
            api.getMatch(matchId, publisher),
            MatchMediaType().type
        )
            .map { matchMediaEntityMapper.map(it) }
            .flatMap { match ->
                // Attach the stored playback position to each video; keep the video unchanged if the lookup fails
                Observable.fromIterable(match.matchVideo)
                    .flatMap {
                        // Each lookup is a Single turned into an Observable so flatMap can merge
                        // them, and toList collects the updated videos back into one list. flatMap
                        // emits in completion order, so the list follows the order in which the
                        // lookups finish. With no videos, toList gives an empty list and the match
                        // is returned with it.
                        videoProgressDataStore.getProgress(it.id.toString())
                            .map { position -> it.copy(resumePosition = position) }
                            .onErrorReturn { _ -> it }
                            .toObservable()
                    }.toList()
                    .map { match.copy(matchVideo = it) }
            }
            .singleMapErrors(errorMapper)
    }

    override fun getMatches(
        competitionId: Long,
        seasonId: Long,
        roundId: Long
    ): Single<Result<List<Fixture>>> {
        // Keyed by competition, season and round under "matches", and mapped with
        // fromCompetitionResult into a list of Fixture.
        return storeManager.fetch<CompetitionFixtureResult>(
            BarCode(
                "matches", ResponseCache.join(
                    competitionId,
                    seasonId,
                    roundId
                )
            ),
            api.getFixture(competitionId, seasonId, roundId),
            MatchesType().type
        )
            .map { entityMapper.fromCompetitionResult(it) }
            .singleMapErrors(errorMapper)
    }

    override fun getMatchDetails(
        competitionId: Long,
        matchId: Long
    ): Single<Result<RoundInfoEntity>> {
        // Calls api.getSummary and reads the response as CompetitionFixtureResult through
        // MatchStatsType, then turns it into a RoundInfoEntity instead of fixtures.
        return storeManager.fetch<CompetitionFixtureResult>(
            BarCode("matches", ResponseCache.join(competitionId, matchId)),
            api.getSummary(competitionId, matchId),
            MatchStatsType().type
        )
            .map { roundInfoEntityMapper.map(it) }
            .singleMapErrors(errorMapper)
    }

    override fun getMatchLineup(matchId: Long): Single<Result<LineupEntity>> {
        return storeManager.fetch<List<Player>>(
            BarCode("match_lineup", ResponseCache.join(matchId)),
            api.getLineups(matchId),
            PlayerListType().type
        )
            .map { lineupEntityMapper.map(it) }
            .singleMapErrors(errorMapper)
    }

    override fun getMatch(matchId: Long): Single<Result<Fixture>> {
        return storeManager.fetch<Match>(
            BarCode("match", ResponseCache.join(matchId)),
            api.getMatchDetails(matchId),
            MatchType().type
        )
            .map { entityMapper.fromMatch(it) }
            .singleMapErrors(errorMapper)
    }

    override fun getMatchesByPublisher(
        publisherFilters: String
    ): Single<Result<List<Fixture>>> {
        // The whole filter string is used both as the cache key and as the api argument, so
        // different filter strings give different keys.
        return storeManager.fetch<List<TeamFixture>>(
            BarCode("matches", ResponseCache.join(publisherFilters)),
            api.getFavouriteMatches(publisherFilters),
            PublisherFixturesType().type
        )
            .map { entityMapper.fromTeamFixtures(it) }
            .singleMapErrors(errorMapper)
    }

    override fun getTeamFixtures(teamId: Long): Single<Result<List<Fixture>>> {
        return storeManager.fetch<List<TeamFixture>>(
            BarCode("matches", ResponseCache.join(teamId)),
            api.getTeamFixture(teamId),
            TeamFixturesType().type
        ).map { entityMapper.fromTeamFixtures(it) }
            .singleMapErrors(errorMapper)
    }

    /**
     * Each TypeToken subclass keeps its type argument at runtime, which generic types such as
     * List<Player> would otherwise lose to erasure. MatchesType and MatchStatsType capture the
     * same type.
     */
    private class MatchMediaType : TypeToken<MatchMedia>()
    private class MatchesType : TypeToken<CompetitionFixtureResult>()
    private class MatchType : TypeToken<Match>()
    private class MatchStatsType : TypeToken<CompetitionFixtureResult>()
    private class PlayerListType : TypeToken<List<Player>>()
    private class PublisherFixturesType : TypeToken<List<TeamFixture>>()
    private class TeamFixturesType : TypeToken<List<TeamFixture>>()
}
