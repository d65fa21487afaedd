/*
 * View contract for the favourites screen: show the grouped favourites with a selection flag, show
 * errors and toggle refreshing.
 */
package app.favourites2

import app.model2.FavouriteEntity
import app.model2.FavouriteTarget
import app.core.navigation.NavigableView
import app.result2.ErrorHolder

interface FavouritesView : NavigableView {
    fun showFavourites(data: Map<FavouriteTarget, List<FavouriteEntity>>, selectable: Boolean)
    fun showError(error: ErrorHolder)
    fun setRefreshing(refreshing: Boolean)
}
