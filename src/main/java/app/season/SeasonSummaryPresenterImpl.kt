/*
 * Turns user selection events into season summaries for the view. load subscribes to
 * UserSelectionHolder and drops Unfiltered selections. For a Football selection, or for the first
 * favourite of an All selection, it loads that entity's match and pairs the entity with its
 * season; any other selection emits nothing. Each pair goes to showCompetition, and the
 * subscription is registered through addDisposable.
 */
package app.season

import app.core.navigation.BasePresenter
import app.home.EntityMatchLoader
import app.rx.mapResult
import app.ui.extensions2.subscribeResult
import favourites.FavouriteSelection
import favourites.FavouritesEvent
import favourites.UserSelectionHolder
import io.reactivex.Observable
import javax.inject.Inject

class SeasonSummaryPresenterImpl @Inject constructor(
    private val getSeasonSummaryUseCase: EntityMatchLoader
) : BasePresenter<SeasonSummaryView>(),
    SeasonSummaryPresenter {

    override fun load() {
        val loadingProgressFilter = { event: FavouritesEvent ->
            event.selection !is FavouriteSelection.Unfiltered
        }
        // flatMap keeps earlier loads running, so the results of several selections may arrive out
        // of order.
        val seasons = UserSelectionHolder
            .events()
            .filter(loadingProgressFilter)
            .flatMap { event ->
                when (val selection = event.selection) {
                    is FavouriteSelection.Football -> {
                        getSeasonSummaryUseCase
                            .loadEntityMatch(selection.favourite)
                            .mapResult { selection.favourite to it.season }
                    }
                    is FavouriteSelection.All -> {
                        // Only the first favourite is used; an empty list completes without
                        // emitting.
                        when (val first = selection.favourites.firstOrNull()) {
                            null -> Observable.empty()
                            else -> getSeasonSummaryUseCase
                                .loadEntityMatch(first)
                                .mapResult { first to it.season }
                        }
                    }
                    else -> Observable.empty()
                }
            }
        addDisposable(
            seasons.subscribeResult({ (competition, season) ->
                view?.showCompetition(competition, season)
            })
        )
    }
}
