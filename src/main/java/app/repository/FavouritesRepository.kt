package app.repository

import app.datasource.FavouritesSource

class FavouritesRepository : FavouritesSource {
    /**
     * Held in memory only; duplicate ids are appended, not rejected.
     */
    private val favourites = mutableListOf<Long>()
    private val favouritesSubject: oh.a_2<List<Long>> = oh.a_2.b1(favourites)

    override fun addFavourite(id: Long): og.b_2 = og.b_2.e {
        favourites.add(id)
        // The same mutable list is passed each time, not a copy.
        favouritesSubject.b(favourites)
        it.onComplete()
    }

    override fun getFavourites(): og.q_2<List<Long>> = favouritesSubject
}
