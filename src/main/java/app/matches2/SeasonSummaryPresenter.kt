/*
 * Loads the season summary for the user's current football selection and drives the fixtures view
 * from it. load combines selection events with the favourites list, clears the view on each change
 * and switches to a new load, dropping the previous one. Team and competition choices load match
 * data through the entity loader, and domestic teams skip loading. Anything else falls back to the
 * first app-config entity. Successful summaries go to onSuccess, which picks the view calls by
 * entity type.
 */
package app.matches2

import app.model2.FootballEntity.Competition
import app.model2.FootballEntity.DomesticTeam
import app.model2.FootballEntity.NationalTeam
import app.model2.SeasonSummaryEntity
import app.ui.extensions2.subscribeResult
import favourites.FavouriteSelection
import favourites.FavouritesUseCase
import favourites.UserSelectionHolder
import io.reactivex.Observable
import app.core.navigation.BasePresenter
import app.result2.Result
import app.rx.mapResult
import app.home.AppConfigUseCase
import app.home.EntityMatchLoader
import javax.inject.Inject

class SeasonSummaryPresenter @Inject constructor(
        private val getSeasonSummaryUseCase: EntityMatchLoader,
        private val getFilterablesUseCase: AppConfigUseCase,
        private val favouritesUseCase: FavouritesUseCase) : BasePresenter<FixturesView>(), FixturesPresenter {

    /**
     * Fallback path that takes the first app-config entry, then loads that entry's match data and
     * wraps each result together with the entity.
     */
    private fun observeSeasonSummary(): Observable<Result<SeasonSummaryEntity>> = getFilterablesUseCase.getAppConfig()
            .map { it.first() }
            .flatMapObservable { entity ->
                getSeasonSummaryUseCase.loadEntityMatch(entity).mapResult { roundInfo ->
                    SeasonSummaryEntity(entity, roundInfo)
                }
            }

    private fun onSuccess(summary: SeasonSummaryEntity) {
        // Only competitions check round info. For example, numRounds 3 refreshes and numRounds 1
        // shows the empty state, and both then show the round filters. With no round info, only
        // the summary is shown.
        when (val entity = summary.footballEntity) {
            is NationalTeam -> {
                view?.showSummary(summary)
                view?.refresh()
                view?.showResultsFilter(entity)
            }

            is DomesticTeam -> {
                // Domestic teams arrive here without round info and get the retry state instead of
                // a summary.
                view?.showRetry()
                view?.refresh()
                view?.showFixtureFilter(entity)
            }

            is Competition -> {
                view?.showSummary(summary)
                summary.roundInfoEntity?.also {
                    if (it.numRounds > 1) {
                        view?.refresh()
                    } else {
                        view?.showEmpty()
                    }

                    view?.showFilters(entity, it)
                }
            }
        }
    }

    override fun load() {
        val onAllSelected = UserSelectionHolder.events()

        val onEntitySelected = favouritesUseCase.getFavourites()

        // Pairs the current selection with the first of the user's favourites, if any
        val combinedRequest = Observable.combineLatest(onAllSelected, onEntitySelected) { selectedFavourite, myFavourites ->
            selectedFavourite.selection to myFavourites.map { it }.firstOrNull()
        }

        // Clearing first keeps the previous selection's fixtures from showing while the next one
        // loads, and switchMap then disposes the earlier request.
        val retrieveFavourites = combinedRequest.doOnNext { view?.clear() }
                .switchMap {
                    when (val favouriteEvent = it.first) {
                        is FavouriteSelection.Football -> {
                            val favourite = (favouriteEvent as FavouriteSelection.Football).favourite

                            when (favourite) {
                                is NationalTeam, is Competition -> {
                                    getSeasonSummaryUseCase.loadEntityMatch(favourite).mapResult {
                                        SeasonSummaryEntity(favourite, it)
                                    }
                                }

                                is DomesticTeam -> {
                                    Observable.just<Result<SeasonSummaryEntity>>(Result.Success(SeasonSummaryEntity(favourite)))
                                }

                                else -> observeSeasonSummary()
                            }
                        }

                        is FavouriteSelection.Unfiltered -> {
                            // When the user has no favourites this is null, which matches none of
                            // the types and so takes the app-config fallback.
                            val favourite = it.second
                            when (favourite) {
                                is NationalTeam, is Competition -> {
                                    getSeasonSummaryUseCase.loadEntityMatch(favourite).mapResult {
                                        SeasonSummaryEntity(favourite, it)
                                    }
                                }

                                is DomesticTeam -> Observable.just<Result<SeasonSummaryEntity>>(Result.Success(SeasonSummaryEntity(favourite)))

                                else -> observeSeasonSummary()
                            }
                        }

                        is FavouriteSelection.All -> {
                            // This case and the Empty case only update the view and complete
                            // without a value, so onSuccess is not called for them.
                            view?.showRetry()
                            view?.refresh()
                            view?.hideLoading()
                            Observable.empty<Result<SeasonSummaryEntity>>()
                        }

                        is FavouriteSelection.Empty -> {
                            view?.showRetry()

                            view?.showEmpty()
                            view?.showLoading()
                            Observable.empty<Result<SeasonSummaryEntity>>()
                        }
                    }
                }

        // The subscription is registered through addDisposable so it can be released along with
        // the presenter's other subscriptions.
        addDisposable(retrieveFavourites.subscribeResult(::onSuccess) { view?.showFixtureItem(it) })
    }
}
