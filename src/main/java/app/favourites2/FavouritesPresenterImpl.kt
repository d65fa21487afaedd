/*
 * Presenter that merges the favourites stream with a selection-mode flag and pushes each combined
 * result to the view. setSelectionMode feeds the flag, and load subscribes to both sources until
 * the view detaches. Toggle and reorder calls go straight to the use case and do not send anything
 * to the view themselves. The view state changes only through the combined stream, which shows
 * data, an error or a refreshing state.
 */
package app.favourites2

import app.ui.extensions2.subscribeWithCallbacks
import app.model2.FavouriteEntity
import app.model2.FavouriteTarget
import app.model2.FootballEntity
import app.core.navigation.BasePresenter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import app.result2.Result
import favourites.FavouritesUseCase
import favourites.UserSelectionHolder
import favourites.UserSessionInteractor

class FavouritesPresenterImpl @Inject constructor(
    private val favouritesUseCase: FavouritesUseCase,
    private val favouritesBannerInteractionUseCase: UserSessionInteractor,
) : BasePresenter<FavouritesView>(), FavouritesPresenter {

    /**
     * Starts as false and replays its latest value, so combineLatest can emit as soon as
     * favourites arrive.
     */
    private var optionsSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun setSelectionMode(selected: Boolean) {
        optionsSubject.onNext(selected)
    }

    override fun toggleFavourite(favourite: FavouriteEntity) {
        val alreadyFavourite = favourite.isFavourite
        // Adding first resets the shared UserSelectionHolder; deleting leaves it as it is.
        if (!alreadyFavourite){
            UserSelectionHolder.reset()
            favouritesUseCase.addFavourite(favourite.footballEntity)
        } else if (alreadyFavourite) {
            favouritesUseCase.deleteFavourite(favourite.footballEntity)
        }
    }

    override fun load() {
        // Subscribed without handling the result.
        favouritesBannerInteractionUseCase.setBannerInteracted().subscribe()
        val favouritesSource = favouritesUseCase.getFavouritesByTeam()
        // Emits again whenever either source changes, once both have produced a value.
        Observable.combineLatest(
            optionsSubject,
            favouritesSource,
        ) { selectable: Boolean, options: Result<Map<FavouriteTarget, List<FavouriteEntity>>> ->
            options to selectable
        }
            .doOnSubscribe { view?.setRefreshing(true) }
            .subscribeWithCallbacks({ pair ->
                view?.setRefreshing(false)
                val (data, selectable) = pair
                when (data) {
                    is Result.Success -> {
                        val value = data.data
                        // Selection mode makes no sense with one fixture or none. For example,
                        // with selectable true and 1 fixture, false is pushed, the combined stream
                        // emits again and the view redraws without selection.
                        if (selectable && value[FavouriteTarget.Fixtures].orEmpty().size <= 1) {
                            optionsSubject.onNext(false)
                        }
                        view?.showFavourites(value, selectable)
                    }
                    is Result.Failure -> view?.showError(data.error)
                }
            }, { _ ->
                view?.setRefreshing(false)
            })
            .disposeOnDetach()
    }

    override fun reorder(favourites: List<FootballEntity>) {
        // The new order is saved without waiting for the result; the view is updated through the
        // favourites stream.
        favouritesUseCase.replaceFavourites(favourites).subscribe()
    }

}
