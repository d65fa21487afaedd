package favourites

import app.core.navigation.NavigableView
import app.model2.FavouriteEntity
import app.result2.ErrorHolder

/** The onboarding favourites screen: every team with its favourite mark, or the load failure. */
interface OnboardingFavouritesView : NavigableView {
    fun onDataLoaded(data: List<FavouriteEntity>)
    fun onError(failure: ErrorHolder)
}
