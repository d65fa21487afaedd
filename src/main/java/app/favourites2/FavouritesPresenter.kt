/*
 * Presenter contract for the favourites screen: loading, toggling, reordering and selection mode.
 */
package app.favourites2

import app.model2.FavouriteEntity
import app.model2.FootballEntity
import app.core.navigation.Presenter

interface FavouritesPresenter : Presenter<FavouritesView> {
    fun load()
    fun toggleFavourite(favourite: FavouriteEntity)
    fun reorder(favourites: List<FootballEntity>)
    fun setSelectionMode(selected: Boolean)
}
