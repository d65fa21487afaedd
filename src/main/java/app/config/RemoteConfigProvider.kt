/*
 * Builds the default FirebaseRemoteConfig singleton, with in-app defaults and a minimum fetch
 * interval. It then starts a fetch and activate. Defaults, settings and the fetch all run as
 * asynchronous tasks that are never awaited. Until they finish, the returned instance serves
 * defaults or values activated earlier.
 */
package app.config

import javax.inject.Inject

import java.util.concurrent.TimeUnit

import app.constants.XmlResources
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigProvider @Inject constructor() {

    fun createRemoteConfig(): FirebaseRemoteConfig {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(TimeUnit.MINUTES.toSeconds(12))
            .build()

        return FirebaseRemoteConfig.getInstance().apply {
            setDefaultsAsync(XmlResources.remoteConfigDefaults)
            setConfigSettingsAsync(configSettings)
            fetchAndActivate()
        }
    }
}
