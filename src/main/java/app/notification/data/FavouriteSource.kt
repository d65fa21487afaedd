package app.notification.data

import og.b_2
import og.q_2

/**
 * Favourites are identified by Long ids, both when listed and when removed.
 */
interface FavouriteSource {
    fun getFavourites(): q_2<List<Long>>
    fun removeFavourite(itemId: Long): b_2
}
