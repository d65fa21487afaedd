/*
 * Hilt module installed in the singleton component that supplies shared platform services and the
 * settings presenter. The notification managers and the user pool are built once from the
 * application context and reused. The settings presenter has no scope, so each injection gets a
 * new instance wired to the notification-settings and store-review interactors.
 */
package app.di3

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.config.AppConfig
import app.notifications.settings.NotificationSettingsInteractor
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import review.AppStoreReviewInteractor

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    fun getNotificationId(): Int {
        return 4760
    }

    @Provides @Singleton
    fun createNotificationManager(@ApplicationContext context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @Provides @Singleton
    fun createNotificationManagerCompat(@ApplicationContext context: Context):NotificationManagerCompat{
        return NotificationManagerCompat.from(context)
    }

    @Provides @Singleton
    fun createUserPool(@ApplicationContext context: Context):CognitoUserPool{
        // Passes a null client secret and the client configuration from AppConfig.
        return CognitoUserPool(context, "YOUR_USER_POOL_ID", "YOUR_CLIENT_ID", null, AppConfig.clientConfiguration())
    }

    @Provides
    fun createSettingsPresenter(
        notificationSettingsUseCase: NotificationSettingsInteractor,
        storeReviewUseCase: AppStoreReviewInteractor
    ):SettingsPresenter{
        return SettingsPresenterImpl(notificationSettingsUseCase, storeReviewUseCase)
    }
}
