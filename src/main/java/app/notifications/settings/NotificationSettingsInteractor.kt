/*
 * Exposes notification settings as Rx streams by wrapping NotificationRepository calls and
 * delivering them on the scheduler from Streams. Per-item reads go straight to the repository. The
 * favourites-based calls first take values from FavouritesUseCase and then hand them to the
 * repository on the io scheduler. Writes come back as Completables, so nothing is saved until a
 * caller subscribes.
 */
package app.notifications.settings

import app.model2.MarketingConsent
import app.model2.Match2
import app.notification.data.NotificationRepository
import app.result2.Result
import app.result2.Streams
import app.rx.observeOnCompletable
import app.rx.observeOnObservable
import favourites.FavouritesUseCase
import football.notifications.FootballNotificationEntity
import football.notifications.NotificationChannelEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Provides notification state by key.
 *
 * [saveChannel] returns completable of the operation result for further processing.
 */
class NotificationSettingsInteractor @Inject constructor(
        private val favouritesUseCase: FavouritesUseCase,
        private val notificationPreferencesRepository: NotificationRepository,
        private val schedulerProvider: Streams
) {

    /**
     * The names cross over here: consents come from the repository's fetchNotifications.
     */
    fun observeChannels(notificationItemId: String): Observable<List<MarketingConsent>> =
            notificationPreferencesRepository.fetchNotifications(notificationItemId)
                    .observeOnObservable(schedulerProvider)

    /**
     * Match2 items come from the repository's fetchChannels.
     */
    fun observeItems(notificationItemId: String): Observable<List<Match2>> =
            notificationPreferencesRepository.fetchChannels(notificationItemId)
                    .observeOnObservable(schedulerProvider)

    /**
     * Schedulers.io() is applied to the favourites stream first. The repository's notification stream is
     * then built from each resulting value.
     */
    fun observeFavourites(): Observable<Result<Collection<FootballNotificationEntity>>> =
            favouritesUseCase.getFavourites()
                    .observeOn(Schedulers.io())
                    .flatMap {
                        notificationPreferencesRepository.observeNotifications(it)
                    }.observeOnObservable(schedulerProvider)

    /**
     * Takes only the first favourites value, so the Completable ends after one clear instead of
     * following later changes. An empty favourites stream completes without clearing anything.
     */
    fun updateAllChannels(): Completable {
        return favouritesUseCase.getFavourites()
                .firstElement()
                .observeOn(Schedulers.io())
                .flatMapCompletable {
                    notificationPreferencesRepository.clearNotifications(it)
                }
                .observeOnCompletable(schedulerProvider)
    }

    /**
     * Saves [channelEntity] for [notificationItemId].
     */
    fun saveChannel(channelEntity: NotificationChannelEntity, notificationItemId: String): Completable =
            Completable.fromAction {
                // The update runs each time the Completable is subscribed, and anything it throws
                // is delivered as an error.
                notificationPreferencesRepository.updateChannel(channelEntity, notificationItemId)
            }.observeOnCompletable(schedulerProvider)
}
