package app.notifications.settings

import app.model2.Match
import app.model2.NotificationItem
import app.notification.data.NotificationRepository
import app.result2.Result
import app.result2.Streams
import app.rx.observeOnCompletable
import app.rx.observeOnObservable
import favourites.FavouritesUseCase
import football.notifications.FootballNotificationEntity
import football.notifications.NotificationChannelEntity
import nh.a_2
import og.b_2
import og.q_2

/**
 * Provides notification state by key.
 *
 * [saveChannel] returns completable of the operation result for further processing.
 */
class NotificationSettingsInteractor(
        private val favouritesUseCase: FavouritesUseCase,
        private val notificationPreferencesRepository: NotificationRepository,
        private val schedulerProvider: Streams
) {

    /**
     * Reads from fetchNotifications, while observeItems reads from fetchChannels. Results are
     * delivered through schedulerProvider.
     */
    fun observeChannels(notificationItemId: String): q_2<List<NotificationItem>> =
            notificationPreferencesRepository.fetchNotifications(notificationItemId)
                    .observeOnObservable(schedulerProvider)

    fun observeItems(notificationItemId: String): q_2<List<Match>> =
            notificationPreferencesRepository.fetchChannels(notificationItemId)
                    .observeOnObservable(schedulerProvider)

    /**
     * a_2.c() is applied to the favourites stream first. The repository's notification stream is
     * then built from each resulting value.
     */
    fun observeFavourites(): q_2<Result<Collection<FootballNotificationEntity>>> =
            favouritesUseCase.favourites
                    .p0(a_2.c())
                    .T {
                        notificationPreferencesRepository.observeNotifications(it)
                    }.observeOnObservable(schedulerProvider)

    /**
     * Clears stored notifications for the favourites value, then completes through
     * schedulerProvider.
     */
    fun updateAllChannels(): b_2 {
        return favouritesUseCase.favourites
                .R()
                .t(a_2.c())
                .o {
                    notificationPreferencesRepository.clearNotifications(it)
                }
                .observeOnCompletable(schedulerProvider)
    }

    /**
     * Saves [channelEntity] for [notificationItemId].
     */
    fun saveChannel(channelEntity: NotificationChannelEntity, notificationItemId: String): b_2 =
            b_2.k {
                // Errors from updateChannel surface through the returned completable, so callers
                // can handle the result.
                notificationPreferencesRepository.updateChannel(channelEntity, notificationItemId)
            }.observeOnCompletable(schedulerProvider)
}
