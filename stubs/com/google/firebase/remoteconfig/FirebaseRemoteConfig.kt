// Stands in for Firebase Remote Config (com.google.firebase:firebase-config, not served). There is
// no Firebase backend here: `values` plays the fetched config (empty unless something puts values
// in), and reads fall back as the real client does, to "" and false.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    val values = mutableMapOf<String, String>()
    private var defaultsResId = 0
    private var settings: FirebaseRemoteConfigSettings? = null

    fun setDefaultsAsync(resourceId: Int) {
        defaultsResId = resourceId
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {
        this.settings = settings
    }

    fun fetchAndActivate() {}

    fun getString(key: String): String = values[key] ?: ""

    fun getBoolean(key: String): Boolean = values[key]?.lowercase() in setOf("true", "1", "yes", "on")

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43200L

        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { interval = seconds }

        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}
