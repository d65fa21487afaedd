package app.config

import java.util.concurrent.TimeUnit

import app.constants.XmlResources
import app.remoteconfig.RemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigProvider {

    fun createRemoteConfig(): FirebaseRemoteConfig {
        val configSettings = RemoteConfigSettings.Builder()
            .setMinimumFetchInterval(TimeUnit.MINUTES.toSeconds(12))
            .build()

        return FirebaseRemoteConfig.getInstance().apply {
            w(XmlResources.remoteConfigDefaults)
            u(configSettings)
            i()
        }
    }
}
