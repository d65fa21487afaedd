/*
 * Connects NotificationView to NotificationSettingsInteractor. The loads go through
 * subscribeWithCallbacks and hand their results to the view, and updateChannel saves a channel.
 * Each subscription is passed to addDisposable, and each callback reaches the view through
 * view?.run, so nothing is shown once the view is gone. Errors are turned by ErrorMapper into the
 * ErrorHolder that showError takes.
 */
package app.notification.ui

import app.core.navigation.BasePresenter
import app.mapper.ErrorMapper
import app.notifications.settings.NotificationSettingsInteractor
import app.ui.extensions2.subscribeWithCallbacks
import football.notifications.NotificationChannelEntity
import javax.inject.Inject

class NotificationPresenterImpl @Inject constructor(
    private val getNotificationSettingsUseCase: NotificationSettingsInteractor,
    private val errorMapper: ErrorMapper,
) : BasePresenter<NotificationView>(), NotificationPresenter {

    override fun updateChannel(channel: NotificationChannelEntity, notificationItemId: String) {
        // doOnError shows the error, and the empty error callback in subscribe then consumes it so
        // RxJava does not raise it as an unhandled error.
        getNotificationSettingsUseCase.saveChannel(channel, notificationItemId)
            .doOnError {
                view?.run { showError(errorMapper.map(it)) }
            }
            .subscribe({}, {})
            .let(this::addDisposable)
    }

    override fun loadChannels(notificationItemId: String) {
        // Results of observeItems go to showPreferences, which fills the preference section.
        getNotificationSettingsUseCase.observeItems(notificationItemId).subscribeWithCallbacks(
            onSuccess = {
                view?.run { showPreferences(it) }
            },
            onError = {
                view?.run { showError(errorMapper.map(it)) }
            }
        ).let(this::addDisposable)
    }

    override fun loadNotifications(notificationItemId: String) {
        // Results of observeChannels go to showNotifications, which fills the channel section.
        getNotificationSettingsUseCase.observeChannels(notificationItemId).subscribeWithCallbacks(
            onSuccess = {
                view?.run { showNotifications(it) }
            },
            onError = {
                view?.run { showError(errorMapper.map(it)) }
            }
        ).let(this::addDisposable)
    }


}
