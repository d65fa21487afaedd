/*
 * Links onboarding state to navigation: it exposes the provider's state stream, turns each UI
 * event into a navigation action with shared animations, and turns UI states into calls on the
 * settings updater.
 */
package com.norvilio.onboarding

import androidx.navigation.NavAction
import androidx.navigation.navOptions
import onboarding.state.OnBoardingSettingsUpdater
import onboarding.state.OnBoardingStateProvider
import app.state.UiEvent
import app.state.UiState
import uikit.R as UiKitR
import javax.inject.Inject

class OnBoardingStateMachine @Inject constructor(
    private val onBoardingCurrentStateUseCase: OnBoardingStateProvider,
    private val onBoardingUseCase: OnBoardingSettingsUpdater
) {

    fun getState() = onBoardingCurrentStateUseCase.observeState()

    fun toNavAction(state: UiEvent): NavAction {

        // Pop animations reuse the enter and exit ones, so going back plays the same transitions
        // as going forward.
        val options = navOptions {
            anim {
                enter = UiKitR.anim.onboarding_enter
                exit = UiKitR.anim.onboarding_exit

                popEnter = UiKitR.anim.onboarding_enter
                popExit = UiKitR.anim.onboarding_exit
            }
        }

        // Only these five events have actions; any other event throws IllegalStateException.
        return when (state) {
            UiEvent.Swipe -> NavAction(R.id.action_swipe, options)
            UiEvent.Click -> NavAction(R.id.action_click, options)
            UiEvent.Retry -> NavAction(R.id.action_retry, options)
            UiEvent.Dismiss -> NavAction(R.id.action_dismiss, options)
            UiEvent.Back -> NavAction(R.id.action_back, options)
            else -> throw IllegalStateException("Unknown state: $state")
        }
    }

    /**
     * Each UI state picks one updater call: Error restarts and Loading resets, while Empty and
     * Content both complete and differ only in the flag passed.
     */
    fun handleAction(action: UiState) = when (action) {
        UiState.Error -> onBoardingUseCase.restartOnboarding()
        UiState.Empty -> onBoardingUseCase.completeOnboarding(true)
        UiState.Content -> onBoardingUseCase.completeOnboarding(false)
        // Idle and Refreshing both lead to skipping onboarding.
        UiState.Idle, UiState.Refreshing -> onBoardingUseCase.skipOnboarding()
        UiState.Loading -> onBoardingUseCase.resetOnboarding()
    }
}
