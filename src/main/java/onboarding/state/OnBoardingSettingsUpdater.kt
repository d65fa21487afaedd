/*
 * Writes onboarding outcomes to the notification state source and, when onboarding is completed,
 * to the user's toggles.
 */
package onboarding.state

import app.notification.data.NotificationStateSource
import app.notification.data.ToggleSource
import javax.inject.Inject

class OnBoardingSettingsUpdater @Inject constructor(
        private val onBoardingRepository: NotificationStateSource,
        private val userSettingsRepository: ToggleSource) {
    /**
     * Completing always disables the state source; the completed flag only decides whether sound
     * and email are turned on or off.
     */
    fun completeOnboarding(completed: Boolean) {
        onBoardingRepository.disable()
        userSettingsRepository.setSoundEnabled(completed)
        userSettingsRepository.setEmailEnabled(completed)
    }

    fun restartOnboarding() {
        onBoardingRepository.unmute()
    }

    fun resetOnboarding() {
        onBoardingRepository.reset()
    }

    fun skipOnboarding() {
        onBoardingRepository.enable()
    }
}
