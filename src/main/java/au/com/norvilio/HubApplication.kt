package au.com.norvilio

import android.app.Application
import com.adobe.mobile.Config
import com.facebook.FacebookSdk
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: Hilt builds the object graph from it. The analytics SDKs get their context
 * first, as the trackers in that graph use them.
 */
@HiltAndroidApp(Application::class)
class HubApplication : Hilt_HubApplication() {

    override fun onCreate() {
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        Config.setContext(this)
        super.onCreate()
    }
}
