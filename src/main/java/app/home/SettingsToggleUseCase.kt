package app.home

import app.notification.data.ToggleSource

class SettingsToggleUseCase(
    private val settingsRepository: ToggleSource
) {
    /**
     * Passes true to setSmsEnabled; disableAdultAds passes false.
     */
    fun enableAdultAds() {

        settingsRepository.setSmsEnabled(true)
    }

    fun disableAdultAds() {

        settingsRepository.setSmsEnabled(false)
    }
}
