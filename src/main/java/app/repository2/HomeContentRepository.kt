/*
 * Builds home content for the chosen entities by asking a local and a remote source with the same
 * name list and flag, then merging both answers into one stream.
 */
package app.repository2

import app.datastore.HomeContentSource
import app.model2.FootballEntity
import app.model2.HomeContentEntity
import app.notification.data.PreferenceSource
import app.result2.Result
import io.reactivex.Observable

class HomeContentRepository(
    private val homeContentLocalDataStore: HomeContentSource,
    private val homeContentRemoteDataStore: HomeContentSource) : PreferenceSource {

    override fun fetchPreferences(filterEntities: List<FootballEntity>, showNullTimes: Boolean): Observable<Result<HomeContentEntity>> {
        // Empty names are dropped before either source is queried, so names ["A", ""] become
        // ["A"]; order is kept.
        val checkedNotifications = filterEntities
                .map(FootballEntity::name)
                .filter { it.isNotEmpty() }

        // Both sources get the identical filtered list; distinct after the merge drops a Result
        // equal to one already emitted.
        return homeContentLocalDataStore.getHomeContent(checkedNotifications, showNullTimes)
                .mergeWith(homeContentRemoteDataStore.getHomeContent(checkedNotifications, showNullTimes))
                .toObservable()
                .distinct()
    }
}
