package favourites

import app.core.navigation.BasePresenter
import app.core.navigation.Presenter
import app.model2.FavouriteEntity
import app.state.UiState
import app.ui.extensions2.subscribeResult
import com.norvilio.onboarding.OnBoardingStateMachine
import javax.inject.Inject

interface OnboardingFavouritesPresenter : Presenter<OnboardingFavouritesView> {
    fun load()
    fun toggleFavourite(favourite: FavouriteEntity)
    fun completeFavourites()
}

/**
 * Lists the teams marked against the stored favourites; a toggle adds or removes one, and the
 * stored list's change reloads the screen. Done ends this onboarding step.
 */
class OnboardingFavouritesPresenterImpl @Inject constructor(
    private val favouritesUseCase: FavouritesUseCase,
    private val stateMachine: OnBoardingStateMachine
) : BasePresenter<OnboardingFavouritesView>(), OnboardingFavouritesPresenter {

    override fun load() {
        addDisposable(
            favouritesUseCase.getFavouriteTeamsState()
                .subscribeResult({ view?.onDataLoaded(it) }, { view?.onError(it) })
        )
    }

    override fun toggleFavourite(favourite: FavouriteEntity) {
        if (favourite.isFavourite) {
            favouritesUseCase.deleteFavourite(favourite.footballEntity)
        } else {
            favouritesUseCase.addFavourite(favourite.footballEntity)
        }
    }

    override fun completeFavourites() {
        stateMachine.handleAction(UiState.Error)
    }
}
