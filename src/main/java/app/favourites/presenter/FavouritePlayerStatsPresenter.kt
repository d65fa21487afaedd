/*
 * Loads player statistics for the user's favourite football selection and sends them to a
 * match-detail view. A BehaviorSubject acts as a refresh trigger. Each trigger re-subscribes to
 * UserSelectionHolder events, and each selection event shows loading and then switches to that
 * selection's stats stream. Because both steps use switchMap, a newer trigger or selection
 * disposes the fetch still in flight. The view then gets an empty state, the data or the error.
 */
package app.favourites.presenter

import app.core.navigation.BasePresenter
import app.home.AppConfigUseCase
import app.leaders.PlayerLeaders
import app.leaders.PlayerLeaders.PlayersStatsInfo
import app.leaders.RankingLoader
import app.model2.CompetitionEntity
import app.model2.FootballEntity
import app.model2.SeasonEntity
import app.model2.getCompetitionId
import app.result2.Result
import app.ui.extensions2.subscribeResult
import favourites.FavouritesEvent
import favourites.FavouriteSelection
import favourites.UserSelectionHolder
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class FavouritePlayerStatsPresenter @Inject constructor(
    private val bestPlayerStatsForCompetitionUseCase: RankingLoader,
    private val playerStatsForTeamUseCase: PlayerLeaders,
    private val getFilterablesUseCase: AppConfigUseCase,
) : BasePresenter<MatchDetailView>(),
    MatchDetailPresenter {

    /**
     * Seeded with Unit, so the chain runs as soon as load subscribes, without waiting for refresh.
     */
    private val favouriteTeamSubject = BehaviorSubject.createDefault(Unit)

    override fun refresh() {
        // Clears a previous empty state before the new emission starts a fresh fetch with its own
        // loading indicator.
        view?.hideEmptyState()
        // This emission makes the first switchMap in load drop its current selection subscription
        // and start a new one.
        favouriteTeamSubject.onNext(Unit)
    }

    override fun load() {
        // Registered with addDisposable so the whole chain is released through BasePresenter.
        addDisposable(
            favouriteTeamSubject
                .switchMap { UserSelectionHolder.events() }
                .doOnNext {
                    // Runs once per selection event, before that selection's stats stream is
                    // subscribed.
                    view?.showLoading()
                }
                .switchMap { favouriteTeam ->
                    return@switchMap fetchStatsForFavourite(favouriteTeam)
                }.subscribeResult(
                    { data ->
                        if (data.stats.isEmpty()) {
                            // Also reached when the fallback path emits its placeholder with an
                            // empty stats list.
                            view?.showEmptyState()
                        } else {
                            view?.showMatchData(data)
                        }
                    },
                    { error -> view?.showError(error) },
                )
        )
    }

    // Falls back to the first filterable when no football favourite is selected
    private fun loadFilterablesStats(): Observable<Result<PlayersStatsInfo>> =
        getFilterablesUseCase.getAppConfig()
            .toObservable().share()
            .flatMap { filterables ->
                when (val filterable = filterables.first()) {
                    is FootballEntity.NationalTeam -> playerStatsForTeamUseCase.observePlayerStats(
                        filterable.id,
                        filterable.competitionId,
                        filterable.activeSeasonId,
                    )
                    is FootballEntity.Competition -> bestPlayerStatsForCompetitionUseCase.observeRankings(
                        filterable.getCompetitionId(),
                        filterable.activeSeasonId
                    )
                    is FootballEntity.DomesticTeam -> playerStatsForTeamUseCase.observePlayerStats(
                        filterable.id,
                        filterable.competitionId,
                        filterable.activeSeasonId,
                    )
                    else -> Observable.just(
                        Result.Success(
                            PlayersStatsInfo(CompetitionEntity(), SeasonEntity(), listOf())
                        )
                    )
                }
            }


    /**
     * National and domestic teams use team player stats, and competitions use rankings. Any other
     * football entity, or a selection that is not football, falls back to loadFilterablesStats.
     * hideLoading runs only when the chosen stream completes, so a stream disposed by a newer
     * switchMap emission never calls it.
     */
    private fun fetchStatsForFavourite(favouriteTeam: FavouritesEvent) =
        when (val selection = favouriteTeam.selection) {
            is FavouriteSelection.Football -> when (val favourite = selection.favourite) {
                is FootballEntity.NationalTeam ->
                    playerStatsForTeamUseCase.observePlayerStats(
                        favourite.id, favourite.competitionId, favourite.activeSeasonId
                    )
                is FootballEntity.Competition ->
                    bestPlayerStatsForCompetitionUseCase.observeRankings(
                        favourite.getCompetitionId(), favourite.activeSeasonId
                    )
                is FootballEntity.DomesticTeam ->
                    playerStatsForTeamUseCase.observePlayerStats(
                        favourite.id, favourite.competitionId, favourite.activeSeasonId
                    )
                else -> loadFilterablesStats()
            }
            else -> loadFilterablesStats()
        }.doOnComplete { view?.hideLoading() }
}
