package app.di3

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.config.AppConfig
import app.notifications.settings.NotificationSettingsInteractor
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import review.AppStoreReviewInteractor

/**
 * Factory functions for notification, user pool and settings dependencies.
 */
object AppModule {

    /**
     * Fixed id, so each post with it replaces the earlier notification instead of adding another.
     */
    fun getNotificationId(): Int {
        return 4760
    }

    fun createNotificationManager(context: Context): NotificationManager {
        // The cast throws if the service lookup returns null.
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun createNotificationManagerCompat(context: Context):NotificationManagerCompat{
        return NotificationManagerCompat.from(context)
    }

    fun createUserPool(context: Context):CognitoUserPool{
        return CognitoUserPool(context, "YOUR_USER_POOL_ID", "YOUR_CLIENT_ID", null, AppConfig.clientConfiguration())
    }

    fun createSettingsPresenter(
        notificationSettingsUseCase: NotificationSettingsInteractor,
        storeReviewUseCase: AppStoreReviewInteractor
    ):SettingsPresenter{
        // Each call builds a new presenter with its own subscriptions.
        return SettingsPresenterImpl(notificationSettingsUseCase, storeReviewUseCase)
    }
}
