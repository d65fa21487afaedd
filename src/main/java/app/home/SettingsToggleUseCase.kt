/*
 * Sets one stored switch through ToggleSource.setSmsEnabled: enableAdultAds passes true and
 * disableAdultAds passes false.
 */
package app.home

import javax.inject.Inject

import app.notification.data.ToggleSource

class SettingsToggleUseCase @Inject constructor(
    private val settingsRepository: ToggleSource
) {
    fun enableAdultAds() {

        settingsRepository.setSmsEnabled(true)
    }

    fun disableAdultAds() {

        settingsRepository.setSmsEnabled(false)
    }
}
