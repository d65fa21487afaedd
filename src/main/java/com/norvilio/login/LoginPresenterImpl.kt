/*
 * Subscribes to the LoginNavigator state stream and turns each state into view calls. Loading and
 * Idle both mark onboarding as skipped and close the screen, and Loading also reports the next
 * screen first. Any other state is converted by LoginNavigator into a navigation action. The
 * subscription is handed to addDisposable, and every view call is null-safe, so states that arrive
 * with no view attached do nothing.
 */
package com.norvilio.login

import login.LoginNavigator
import login.LoginState
import app.core.navigation.BasePresenter
import onboarding.state.OnBoardingSettingsUpdater
import javax.inject.Inject

class LoginPresenterImpl @Inject constructor(

  private val onBoardingUseCase: OnBoardingSettingsUpdater,

  ) : BasePresenter<LoginView>(),
  LoginPresenter {

  override fun load() {
    addDisposable(LoginNavigator.states().subscribe({ state ->
      when (state) {
        is LoginState.Loading -> {
          onBoardingUseCase.skipOnboarding()
          view?.navigateToNext()
          view?.closeScreen()
        }
        is LoginState.Idle -> {
          onBoardingUseCase.skipOnboarding()
          view?.closeScreen()
        }
        else -> view?.navigate2(LoginNavigator.toNavAction(state))
      }
    }))
  }
}
