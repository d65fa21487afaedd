package favourites

/**
 * Published when the user picks which favourites to filter by.
 */
data class FavouritesEvent(val selection: FavouriteSelection)
