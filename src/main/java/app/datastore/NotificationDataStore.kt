/*
 * Mixes reactive reads with plain calls: updateChannel, refreshNotificationsEnabled and
 * updateNotificationsEnabled return Unit, so callers get no completion or error signal from them
 * and must watch observeNotificationsEnabled instead.
 */
package app.datastore

import app.model2.FootballEntity
import app.model2.MarketingConsent
import app.model2.Match2
import app.result2.Result
import football.notifications.FootballNotificationEntity
import football.notifications.NotificationChannelEntity
import io.reactivex.Completable
import io.reactivex.Observable

/** The notification channels chosen per favourite, and whether notifications are on. */
interface NotificationDataStore {
    fun matchItems(notificationItemId: String): Observable<List<Match2>>

    /**
     * Wraps its collection in a Result, unlike matchItems and competitionItems, which emit bare
     * lists.
     */
    fun favouriteItems(favourites: List<FootballEntity>): Observable<Result<Collection<FootballNotificationEntity>>>

    fun competitionItems(notificationItemId: String): Observable<List<MarketingConsent>>

    /**
     * Unlike the Unit updates below, this save reports completion or failure through its
     * Completable.
     */
    fun saveFavourites(favourites: List<FootballEntity>): Completable

    fun updateChannel(channelEntity: NotificationChannelEntity, notificationItemId: String)

    fun refreshNotificationsEnabled()

    fun updateNotificationsEnabled(enabled: Boolean)

    fun observeNotificationsEnabled(): Observable<Boolean>
}
