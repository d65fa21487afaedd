/*
 * Holds favourite ids in memory only and republishes the whole list through a BehaviorSubject
 * after each change, so late subscribers receive the current list at once.
 */
package app.repository

import javax.inject.Inject

import app.datastore.FavouritesSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class FavouritesRepository @Inject constructor() : FavouritesSource {
    private val favourites = mutableListOf<Long>()
    private val favouritesSubject: BehaviorSubject<List<Long>> = BehaviorSubject.createDefault(favourites)

    /**
     * Runs only when subscribed, and a duplicate id is appended again.
     */
    override fun addFavourite(id: Long): Completable = Completable.create {
        favourites.add(id)
        favouritesSubject.onNext(favourites)
        it.onComplete()
    }

    override fun removeFavourite(id: Long): Completable = Completable.create {
        // Removes the first matching id; a missing id changes nothing but still re-emits the list.
        favourites.remove(id)
        favouritesSubject.onNext(favourites)
        it.onComplete()
    }

    override fun getFavourites(): Observable<List<Long>> = favouritesSubject
}
