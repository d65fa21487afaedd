/*
 * Exposes the stored favourite topic ids as a stream from the preferences store and clears them on
 * unsubscribeAll, where the clearing runs only once the Completable is subscribed.
 */
package app.repository2

import javax.inject.Inject

import app.datastore.PreferencesDataStore
import io.reactivex.Completable
import io.reactivex.Observable
import app.notification.data.TopicSource

class LocalCacheRepository @Inject constructor(
  private val localDataStore: PreferencesDataStore
) : TopicSource {

    override fun getTopicIds(): Observable<List<Long>> = localDataStore.observeFavourites()

    override fun unsubscribeAll(): Completable = Completable.fromAction { localDataStore.clearFavourites() }
}
