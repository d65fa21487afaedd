package au.com.norvilio

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: Hilt builds the object graph from it.
 */
@HiltAndroidApp(Application::class)
class HubApplication : Hilt_HubApplication()
