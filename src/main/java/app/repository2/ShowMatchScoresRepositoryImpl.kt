/*
 * Exposes favourite competition ids and their removal by delegating directly to one local
 * FavouritesSource. There is no remote source, so both reads and removals go to that single store.
 */
package app.repository2

import javax.inject.Inject

import io.reactivex.Completable
import io.reactivex.Observable
import app.datastore.FavouritesSource
import app.notification.data.FavouriteSource

class ShowMatchScoresRepositoryImpl @Inject constructor(
    private val showMatchScoresLocalDataStore: FavouritesSource
) : FavouriteSource {

    override fun removeFavourite(competitionId: Long): Completable
        = showMatchScoresLocalDataStore.removeFavourite(competitionId)

    override fun getFavourites(): Observable<List<Long>>
        = showMatchScoresLocalDataStore.getFavourites()
}
