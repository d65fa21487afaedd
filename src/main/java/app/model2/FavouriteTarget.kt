/*
 * Closed set of favourite targets; only League carries a football entity.
 */
package app.model2

sealed class FavouriteTarget {
    object Sport : FavouriteTarget()
    object Fixtures : FavouriteTarget()
    data class League(val footballEntity: FootballEntity) : FavouriteTarget()
    object Other : FavouriteTarget()
}
