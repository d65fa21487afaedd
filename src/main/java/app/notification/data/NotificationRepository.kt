/*
 * Data contract for notification channels and per-entity notifications, keyed by a
 * notificationItemId string or by a list of FootballEntity. Fetches and observation return
 * Observable streams and clearNotifications returns a Completable. updateChannel returns nothing,
 * so a caller gets no completion or error signal from it.
 */
package app.notification.data

import app.model2.FootballEntity
import app.model2.MarketingConsent
import app.model2.Match2
import app.result2.Result
import football.notifications.FootballNotificationEntity
import football.notifications.NotificationChannelEntity
import io.reactivex.Completable
import io.reactivex.Observable

interface NotificationRepository {

    fun fetchChannels(notificationItemId: String): Observable<List<Match2>>
    fun updateChannel(channel: NotificationChannelEntity, notificationItemId: String)
    fun fetchNotifications(notificationItemId: String): Observable<List<MarketingConsent>>
    fun observeNotifications(notificationItemIds: List<FootballEntity>): Observable<Result<Collection<FootballNotificationEntity>>>
    fun clearNotifications(articleEntities: List<FootballEntity>): Completable
}
