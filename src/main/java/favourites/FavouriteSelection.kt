/*
 * Sealed states for a favourites choice: no filter, none, a list of entities, or one entity.
 */
package favourites

import app.model2.FootballEntity

sealed class FavouriteSelection {
    object Unfiltered : FavouriteSelection()

    object Empty : FavouriteSelection()

    data class All(val favourites: List<FootballEntity>) : FavouriteSelection()

    data class Football(val favourite: FootballEntity) : FavouriteSelection()
}
