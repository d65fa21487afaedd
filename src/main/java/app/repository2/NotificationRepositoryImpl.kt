/*
 * Passes each NotificationRepository call straight to a NotificationDataStore with no caching or
 * transformation, so the return types are whatever the data store methods return.
 */
package app.repository2

import javax.inject.Inject

import app.datastore.NotificationDataStore
import app.model2.FootballEntity
import app.notification.data.NotificationRepository
import football.notifications.NotificationChannelEntity

class NotificationRepositoryImpl @Inject constructor(
    private val dataStore: NotificationDataStore
) : NotificationRepository {

    override fun fetchChannels(notificationItemId: String) = dataStore.matchItems(notificationItemId)

    /**
     * The method names do not match the store calls. observeNotifications reads favouriteItems,
     * and clearNotifications below forwards the given list to saveFavourites.
     */
    override fun observeNotifications(favourites: List<FootballEntity>) =
        dataStore.favouriteItems(favourites)

    override fun fetchNotifications(notificationItemId: String) =
        dataStore.competitionItems(notificationItemId)

    override fun clearNotifications(favourites: List<FootballEntity>) =
        dataStore.saveFavourites(favourites)

    override fun updateChannel(channelEntity: NotificationChannelEntity, notificationItemId: String) {
        dataStore.updateChannel(channelEntity, notificationItemId)
    }
}
