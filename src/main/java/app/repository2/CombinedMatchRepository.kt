/*
 * Serves team-level match data by reading each request from a local and a remote MatchDataStore
 * and merging both answers into one Observable. Every fetch method follows the same shape: it
 * converts each store call to an Observable, merges the two so values arrive in whichever order
 * the stores produce them, and then drops repeats. Only fetchTeamSquad adds a branch. For one team
 * id, and only when a config flag is on, it joins the fixture lists of two teams through
 * MergeSocceroosU23Fn and then MergeResultsFn.
 */
package app.repository2

import app.config.AppConfigRepository
import app.datastore.MatchDataStore
import app.match.Fixture
import app.match.MatchContentEntity
import app.model2.LineupEntity
import app.model2.RoundInfoEntity
import app.notification.data.TeamSource
import app.result2.Result
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction

class CombinedMatchRepository(
    private val localDataStore: MatchDataStore,
    private val remoteDataStore: MatchDataStore,
    private val firebaseConfig: AppConfigRepository
) : TeamSource {

    /**
     * mergeWith subscribes to both stores at once and completes only after both complete, and an
     * error from either ends the stream. distinct() then drops any Result that is equal by
     * equals() to one already emitted, so identical local and remote answers reach the subscriber
     * once.
     */
    override fun fetchTeamDetails(
        teamId: Long,
        publisher: String
    ): Observable<Result<MatchContentEntity>> =
        localDataStore.getMatchMedia(teamId, publisher).toObservable()
            .mergeWith(remoteDataStore.getMatchMedia(teamId, publisher).toObservable())
            .distinctUntilChanged()
            .distinct()

    override fun fetchTeamPlayers(
        teamId: Long,
        competitionId: Long,
        seasonId: Long
    ): Observable<Result<List<Fixture>>> =
        localDataStore.getMatches(teamId, competitionId, seasonId).toObservable()
            .mergeWith(remoteDataStore.getMatches(teamId, competitionId, seasonId).toObservable())
            .distinctUntilChanged()
            .distinct()

    override fun fetchTeamStats(
        teamId: Long,
        seasonId: Long
    ): Observable<Result<RoundInfoEntity>> {
        return localDataStore.getMatchDetails(teamId, seasonId).toObservable()
            .mergeWith(remoteDataStore.getMatchDetails(teamId, seasonId).toObservable())
            .distinctUntilChanged()
            .distinct()
    }

    override fun fetchTeamInfo(teamId: Long): Observable<Result<LineupEntity>> =
        localDataStore.getMatchLineup(teamId).toObservable()
            .mergeWith(remoteDataStore.getMatchLineup(teamId).toObservable())
            .distinctUntilChanged()
            .distinct()

    override fun fetchTeamMatch(
        teamId: Long
    ): Observable<Result<Fixture>> =
        localDataStore.getMatch(teamId).toObservable()
            .mergeWith(remoteDataStore.getMatch(teamId).toObservable())
            .distinctUntilChanged()
            .distinct()

    override fun fetchTeamSquad(
        teamId: Long
    ): Observable<Result<List<Fixture>>> {
        // Builds the merged local-plus-remote fixture stream for any id, so the same pipeline
        // serves the single-team path and each side of the combined path.
        val fetchMatches = { id: Long ->
            localDataStore.getTeamFixtures(id).toObservable()
                .mergeWith(remoteDataStore.getTeamFixtures(id).toObservable())
                .distinctUntilChanged()
                .distinct()
        }
        // When enabled, the Socceroos matches are combined with the U23 matches
        return if (teamId == 575L && firebaseConfig.shouldShowSocceroosU23) {
            // combineLatest emits nothing until both streams have emitted, then pairs the latest
            // value of each on every later emission. If each stream emits twice, at most three
            // pairs follow.
            Observable.combineLatest(
                fetchMatches(teamId),
                fetchMatches(10342L),
                BiFunction(MergeSocceroosU23Fn::invoke)
            ).flatMap(MergeResultsFn)
        } else fetchMatches(teamId)
    }

    override fun fetchTeamsByIds(publishers: List<String>):
        Observable<Result<List<Fixture>>> {
            // Publisher ids equal to "cupofnations" are removed, and the rest are sent as one
            // comma-joined string; for example, ["a", "cupofnations", "b"] becomes "a,b".
            val idsString = publishers
                .filter { it != "cupofnations" }
                .joinToString(",")

            return localDataStore.getMatchesByPublisher(idsString).toObservable()
                .mergeWith(remoteDataStore.getMatchesByPublisher(idsString).toObservable())
                .distinctUntilChanged()
                .distinct()
        }

    private object MergeSocceroosU23Fn : Function2<
        Result<List<Fixture>>,
        Result<List<Fixture>>,
        Pair<Result<List<Fixture>>, Result<List<Fixture>>>
    > {
        override fun invoke(
            socceroos: Result<List<Fixture>>,
            u23: Result<List<Fixture>>
        ): Pair<Result<List<Fixture>>, Result<List<Fixture>>> = socceroos to u23
    }

    private object MergeResultsFn : Function1<
        Pair<Result<List<Fixture>>, Result<List<Fixture>>>,
        ObservableSource<out Result<List<Fixture>>>
    > {
        override fun invoke(pair: Pair<Result<List<Fixture>>, Result<List<Fixture>>>): ObservableSource<out Result<List<Fixture>>> {
            val (socceroos, u23) = pair

            // Produces one result per pair. If both are Success, the result is a Success whose
            // list is the first team's fixtures followed by the second's (3 plus 2 gives 5, in
            // that order). A failed first result with a successful second yields the second alone.
            // Every other case, including a failed second, returns the first result unchanged.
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
