/*
 * Supplies the presenter of the favourites list and the presenter of one favourite's notification
 * details to fragments, each by its interface.
 */
package app.notifications

import app.notification.ui.NotificationPresenter
import app.notification.ui.NotificationPresenterImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class NotificationsModule {
    @Binds
    abstract fun notificationsPresenter(impl: NotificationsPresenterImpl): NotificationsPresenter

    @Binds
    abstract fun notificationPresenter(impl: NotificationPresenterImpl): NotificationPresenter
}
