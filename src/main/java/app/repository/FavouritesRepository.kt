package app.repository

import app.datasource.FavouritesSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class FavouritesRepository : FavouritesSource {
    /**
     * Held in memory only; duplicate ids are appended, not rejected.
     */
    private val favourites = mutableListOf<Long>()
    private val favouritesSubject: BehaviorSubject<List<Long>> = BehaviorSubject.b1(favourites)

    override fun addFavourite(id: Long): Completable = Completable.e {
        favourites.add(id)
        // The same mutable list is passed each time, not a copy.
        favouritesSubject.b(favourites)
        it.onComplete()
    }

    override fun getFavourites(): Observable<List<Long>> = favouritesSubject
}
