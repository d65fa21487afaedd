package app.repository2

import app.config.AppConfigRepository
import app.datastore.MatchDataStore
import app.match.FixtureEntity
import app.match.MatchContentEntity
import app.model2.LineupEntity
import app.model2.RoundInfoEntity
import app.notification.data.TeamSource
import app.result2.Result
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction

/**
 * Each fetch subscribes to the local and remote stores together and merges their emissions in
 * arrival order, so either may come first. Repeated values are dropped by Result equality.
 */
class CombinedMatchRepository(
    private val localDataStore: MatchDataStore,
    private val remoteDataStore: MatchDataStore,
    private val firebaseConfig: AppConfigRepository
) : TeamSource {

    override fun fetchTeamDetails(
        teamId: Long,
        publisher: String
    ): Observable<Result<MatchContentEntity>> =
        localDataStore.fetchTeamDetails(teamId, publisher)
            .mergeWith(remoteDataStore.fetchTeamDetails(teamId, publisher))
            .distinctUntilChanged()
            .distinct()

    override fun fetchTeamPlayers(
        teamId: Long,
        competitionId: Long,
        seasonId: Long
    ): Observable<Result<List<FixtureEntity>>> =
        localDataStore.fetchTeamPlayers(teamId, competitionId, seasonId)
            .mergeWith(remoteDataStore.fetchTeamPlayers(teamId, competitionId, seasonId))
            .distinctUntilChanged()
            .distinct()

    override fun fetchTeamStats(
        teamId: Long,
        seasonId: Long
    ): Observable<Result<RoundInfoEntity>> {
        return localDataStore.fetchTeamStats(teamId, seasonId)
            .mergeWith(remoteDataStore.fetchTeamStats(teamId, seasonId))
            .distinctUntilChanged()
            .distinct()
    }

    override fun fetchTeamInfo(teamId: Long): Observable<Result<LineupEntity>> =
        localDataStore.fetchTeamInfo(teamId)
            .mergeWith(remoteDataStore.fetchTeamInfo(teamId))
            .distinctUntilChanged()
            .distinct()

    override fun fetchTeamMatch(
        teamId: Long
    ): Observable<Result<FixtureEntity>> =
        localDataStore.fetchTeamMatch(teamId)
            .mergeWith(remoteDataStore.fetchTeamMatch(teamId))
            .distinctUntilChanged()
            .distinct()

    override fun fetchTeamSquad(
        teamId: Long
    ): Observable<Result<List<FixtureEntity>>> {
        // Builds a fresh local-plus-remote stream for the given id on each call, so the combined
        // branch runs two independent fetches.
        val fetchMatches = { id: Long ->
            localDataStore.fetchMatchesForLeague(id)
                .mergeWith(remoteDataStore.fetchMatchesForLeague(id))
                .distinctUntilChanged()
                .distinct()
        }
        // When enabled, the Socceroos matches are combined with the U23 matches
        return if (teamId == 575L && firebaseConfig.shouldShowSocceroosU23()) {
            // combineLatest emits nothing until both streams have emitted once, then re-emits
            // whenever either updates.
            Observable.combineLatest(
                fetchMatches(teamId),
                fetchMatches(10342L),
                BiFunction(MergeSocceroosU23Fn)
            ).flatMap(MergeResultsFn)
        } else fetchMatches(teamId)
    }

    /**
     * Entries equal to "cupofnations" are dropped before joining, e.g. ["a", "cupofnations", "b"]
     * gives "a,b". An empty or fully filtered list passes "" to both stores.
     */
    override fun fetchTeamsByIds(publishers: List<String>):
        Observable<Result<List<FixtureEntity>>> {
            val idsString = publishers
                .filter { it != "cupofnations" }
                .joinToString(",")

            return localDataStore.fetchTeamsByIds(idsString)
                .mergeWith(remoteDataStore.fetchTeamsByIds(idsString))
                .distinctUntilChanged()
                .distinct()
        }

    private object MergeSocceroosU23Fn : Function2<
        Result<List<FixtureEntity>>,
        Result<List<FixtureEntity>>,
        Pair<Result<List<FixtureEntity>>, Result<List<FixtureEntity>>>
    > {
        override fun invoke(
            socceroos: Result<List<FixtureEntity>>,
            u23: Result<List<FixtureEntity>>
        ): Pair<Result<List<FixtureEntity>>, Result<List<FixtureEntity>>> = socceroos to u23
    }

    /**
     * Success on both sides concatenates the lists, Socceroos first. A Socceroos failure falls
     * back to a successful U23 result. Any other combination returns the Socceroos result
     * unchanged, so a U23 failure is hidden behind a Socceroos success.
     */
    private object MergeResultsFn : Function1<
        Pair<Result<List<FixtureEntity>>, Result<List<FixtureEntity>>>,
        ObservableSource<out Result<List<FixtureEntity>>>
    > {
        override fun invoke(pair: Pair<Result<List<FixtureEntity>>, Result<List<FixtureEntity>>>): ObservableSource<out Result<List<FixtureEntity>>> {
            val (socceroos, u23) = pair

            return Observable.just(
                if (socceroos is Result.Success && u23 is Result.Success) {
                    Result.Success(socceroos.data + u23.data)
                } else if (socceroos is Result.Failure && u23 is Result.Success) {
                    u23
                } else {
                    socceroos
                }
            )
        }
    }
}
