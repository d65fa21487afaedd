/*
 * Streams favourite ids as Longs and removes one by id as a Completable.
 */
package app.notification.data

import io.reactivex.Completable
import io.reactivex.Observable

interface FavouriteSource {
    fun getFavourites(): Observable<List<Long>>
    fun removeFavourite(itemId: Long): Completable
}
