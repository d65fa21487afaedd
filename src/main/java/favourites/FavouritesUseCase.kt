/*
 * Reads, groups, saves and removes the user's favourite football entities through EntitySource,
 * with team lists from FootballDataSource and GetFootballSeasonTeams. Read methods combine the
 * stored favourites with a team list, flag each team as favourite by id, and wrap the outcome in
 * Result.Success. Write methods turn entities into (id, competition id) pairs and subscribe on
 * schedulerProvider.errorFlow. addFavourite and deleteFavourite subscribe themselves and return
 * nothing, while syncUserFavourites, saveAllTeamsWithRetry and replaceFavourites return a
 * Completable the caller must subscribe to.
 */
package favourites

import javax.inject.Inject

import app.result2.Result
import app.result2.Streams
import app.notification.data.EntitySource
import app.notification.data.FootballDataSource
import app.notification.data.TopicSource
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.Locale
import app.model2.FavouriteEntity
import app.model2.FavouriteTarget
import app.model2.FootballEntity
import app.model2.getCompetitionId
import app.rx.observeOnCompletable
import app.rx.observeOnObservable

class FavouritesUseCase @Inject constructor(
    private val userFavouritesRepository: TopicSource,
    private val getFootballSeasonTeams: GetFootballSeasonTeams,
    private val appConfigRepository: FootballDataSource,
    private val favouritesRepository: EntitySource,
    private val schedulerProvider: Streams
) {

    fun getFavourites(): Observable<List<FootballEntity>> {
        return favouritesRepository.loadEntities().observeOnObservable(schedulerProvider)
    }

    /**
     * Emits only after both favourites and competitions have emitted once, then again whenever
     * either changes.
     */
    fun getFavouriteTeamsState(): Observable<Result<List<FavouriteEntity>>> {
        val teams = Observable.combineLatest(
            getFavourites(),
            getHubTeams()
        ) { favourites: List<FootballEntity>, teams: List<FootballEntity> ->
            teams.markFavourites(favourites)
        }.map<Result<List<FavouriteEntity>>> { Result.Success(it) }

        return teams.observeOnObservable(schedulerProvider)
    }

    /**
     * Keeps team order and flags each team by id match, e.g. teams with ids 1 and 2 and favourites
     * [2] give (1, false) and (2, true).
     */
    private fun List<FootballEntity>.markFavourites(favourites: List<FootballEntity>): List<FavouriteEntity> {
        return map {
            FavouriteEntity(it, favourites.any { favourite -> favourite.id == it.id })
        }
    }

    private fun removeFavourites(vararg favouriteIds: Long): Disposable {
        return favouritesRepository.removeByIds(*favouriteIds)
            .subscribeOn(schedulerProvider.errorFlow)
            .subscribe()
    }

    private fun removeFavouriteById(selected: Long): Disposable {
        return favouritesRepository.deleteEntity(selected)
            .subscribeOn(schedulerProvider.errorFlow)
            .subscribe()
    }

    private fun getHubTeams(): Observable<List<FootballEntity>> {
        return appConfigRepository.getCompetitions().toObservable()
    }

    /**
     * toList emits one list only after every per-item team stream completes, holding one inner
     * list per item in emission order, not item order. Items whose fetch gives a non-Success
     * Result add nothing.
     */
    private fun getDomesticTeams(): Observable<List<List<FootballEntity.DomesticTeam>>> {
        return appConfigRepository.getAdItems()
            .toObservable()
            .flatMapIterable { it }
            .flatMap { getFootballSeasonTeams.getTeams(it.id, it.activeSeasonId, it.publisher) }
            .filter { it is Result.Success }
            .map { (it as Result.Success<List<FootballEntity.DomesticTeam>>).data }
            // Teams whose name mentions "final" are left out
            .map { teams -> teams.filter { !it.name.lowercase(Locale.getDefault()).contains("final") } }
            .toList()
            .toObservable()
    }

    /**
     * Pairs stored favourites with every entity from getAll and rebuilds the grouped map whenever
     * either source emits.
     */
    fun getFavouritesByTeam(): Observable<Result<Map<FavouriteTarget, List<FavouriteEntity>>>> {
        return Observable.combineLatest(
            favouritesRepository.loadEntities(),
            favouritesRepository.getAll()
        ) { favourites: List<FootballEntity>, teams: List<FootballEntity> ->
            teams.markFavourites(favourites).groupByFavourite(favourites)
        }.map<Result<Map<FavouriteTarget, List<FavouriteEntity>>>> { Result.Success(it) }
            .observeOnObservable(schedulerProvider)
    }

    /**
     * Builds an insertion-ordered map: Other holds national teams, Sport holds competitions, then
     * one League entry per competition with its domestic teams sorted by name, empty leagues
     * dropped. Example: favourites [A] and competition C with teams Y and X give Fixtures [A],
     * Other, Sport [C], League(C) [X, Y].
     */
    private fun List<FavouriteEntity>.groupByFavourite(
        favourites: List<FootballEntity>
    ) = let { items ->
        val others = items.filter { it.footballEntity is FootballEntity.NationalTeam }
        val domesticCompetitions = items.filter { it.footballEntity is FootballEntity.Competition }

        // Only the League keys matter here; mapValues below replaces each value with that
        // competition's teams.
        val sports = domesticCompetitions.associateBy {
            FavouriteTarget.League(it.footballEntity)
        }

        val groupedByDomesticCompetition = sports.mapValues {
            val footballCompetition = it.key.footballEntity

            items.filter {
                it.footballEntity is FootballEntity.DomesticTeam &&
                        it.footballEntity.getCompetitionId() == footballCompetition.id
            }.sortedBy { it.footballEntity.name }
        }.filterValues { it.isNotEmpty() }

        mutableMapOf<FavouriteTarget, List<FavouriteEntity>>(
            FavouriteTarget.Other to others,
            FavouriteTarget.Sport to domesticCompetitions,
        ).apply { putAll(groupedByDomesticCompetition) }.toMap().let { teamsByType ->
            if (favourites.isEmpty()) return@let teamsByType

            mutableMapOf<FavouriteTarget, List<FavouriteEntity>>(
                FavouriteTarget.Fixtures to favourites.map { FavouriteEntity(it, true) }
            ).apply { putAll(teamsByType) }.toMap()
        }
    }

    /**
     * Stores the first list of topic ids as (id, id) pairs, and calls unsubscribeAll only after
     * that write completes; take(1) lets the source finish so the chain can complete.
     */
    fun syncUserFavourites(): Completable {

        val topics: Observable<List<Long>> =
            userFavouritesRepository.getTopicIds().take(1)
                .subscribeOn(schedulerProvider.errorFlow)

        return topics
            .flatMapCompletable { ids -> favouritesRepository.addRanges(*ids.map { it to it }.toTypedArray()) }
            .andThen(userFavouritesRepository.unsubscribeAll())
    }

    /**
     * On any error the whole chain is retried once, refetching both lists before saving again.
     */
    fun saveAllTeamsWithRetry(): Completable {
        return getFavouritesRepositoryHolder()
            .flatMapCompletable(::mapToFavouriteCompletable)
            .subscribeOn(schedulerProvider.errorFlow)
            .retry(1)
    }

    private fun getFavouritesRepositoryHolder(): Single<List<FootballEntity>> {
        // firstOrError turns a source that completes without emitting into an error, which the
        // retry then sees.
        return Single.zip(
            getHubTeams().firstOrError(),
            getDomesticTeams().firstOrError(),
            ::zipLists
        )
    }

    private fun saveFavourites(
        vararg favourites: Pair<Long, Long>
    ): Disposable {
        return favouritesRepository.addRanges(*favourites)
            .subscribeOn(schedulerProvider.errorFlow)
            .subscribe()
    }

    /**
     * Competitions come first, then every domestic team flattened across items.
     */
    private fun zipLists(
        hubTeams: List<FootballEntity>,
        domesticTeams: List<List<FootballEntity.DomesticTeam>>
    ): List<FootballEntity> {
        return hubTeams + domesticTeams.flatten()
    }

    private fun mapToFavouriteCompletable(
        list: List<FootballEntity>
    ): CompletableSource {

        return favouritesRepository.saveEntities(list)
            .subscribeOn(schedulerProvider.errorFlow)
    }

    /**
     * A domestic team stores (competitionId, competitionId) plus (id, competitionId), so its
     * competition is saved too; other kinds store (id, id).
     */
    fun addFavourite(favourite: FootballEntity) {
        when (favourite) {
            is FootballEntity.Competition -> {
                saveFavourites(favourite.id to favourite.id)
            }

            is FootballEntity.NationalTeam -> {
                saveFavourites(favourite.id to favourite.id)
            }

            is FootballEntity.DomesticTeam -> {
                saveFavourites(
                    favourite.competitionId to favourite.competitionId,
                    favourite.id to favourite.competitionId,
                )
            }
        }
    }

    /**
     * Competitions go through deleteEntity, every other kind through removeByIds.
     */
    fun deleteFavourite(favourite: FootballEntity) {
        when (favourite) {
            is FootballEntity.Competition -> {
                removeFavouriteById(favourite.id)
            }

            else -> removeFavourites(favourite.id)
        }
    }

    /**
     * Uses the same pairs as addFavourite, except a domestic team gives only (id, competitionId);
     * all go to removeRanges in one call.
     */
    fun replaceFavourites(favourites: List<FootballEntity>): Completable {
        return favouritesRepository.removeRanges(
            *favourites.map {
                when (it) {
                    is FootballEntity.Competition -> it.id to it.id
                    is FootballEntity.NationalTeam -> it.id to it.id
                    is FootballEntity.DomesticTeam -> it.id to it.competitionId
                }
            }.toTypedArray()
        )
            .observeOnCompletable(schedulerProvider)
    }
}
