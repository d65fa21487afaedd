/*
 * Pairs the user's favourite entities with the entities that can be filtered.
 */
package favourites

import app.model2.FootballEntity

data class FavouritesFilter(val myFavourites: List<FootballEntity>, val filterables: List<FootballEntity>)
