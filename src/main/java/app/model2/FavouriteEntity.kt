/*
 * Pairs one football entity with a mutable flag marking it as favourite.
 */
package app.model2

data class FavouriteEntity(
    val footballEntity: FootballEntity,
    var isFavourite: Boolean
)
