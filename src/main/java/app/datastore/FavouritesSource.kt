package app.datastore

import io.reactivex.Completable
import io.reactivex.Observable

/** The ids of the competitions whose match scores the user chose to see. */
interface FavouritesSource {
    fun addFavourite(id: Long): Completable

    fun removeFavourite(id: Long): Completable

    fun getFavourites(): Observable<List<Long>>
}
