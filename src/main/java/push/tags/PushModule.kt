package push.tags

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import football.notifications.NotificationSettingsView

/**
 * Notification channel choices go to the push service through WonderPushChannelSync.
 */
@Module
@InstallIn(SingletonComponent::class)
interface PushModule {

    @Binds
    fun bindNotificationSettingsView(impl: WonderPushChannelSync): NotificationSettingsView
}
