package com.norvilio.login

import app.ui.extensions2.subscribeResult
import login.LoginNavigator
import login.LoginState
import app.core.navigation.BasePresenter
import onboarding.state.OnBoardingSettingsUpdater

class LoginPresenterImpl(

  private val onBoardingUseCase: OnBoardingSettingsUpdater,

  ) : BasePresenter<LoginView>(),
  LoginPresenter {

  override fun load() {
    // The subscription is registered through addDisposable, so the presenter keeps its handle.
    addDisposable(LoginNavigator.Dispatcher.states().subscribeResult({ state ->
      when (state) {
        is LoginState.LoginLoading -> {
          // The view may already be detached, hence the null-safe calls after onboarding is
          // skipped.
          onBoardingUseCase.skipOnboarding()
          // Must come before closeScreen, which calls finish().
          getView()?.navigateToNext()
          getView()?.closeScreen()
        }
        is LoginState.LoginIdle -> {
          onBoardingUseCase.skipOnboarding()
          getView()?.closeScreen()
        }
        else -> getView()?.navigate(LoginNavigator.Dispatcher.toNavAction(state))
      }
    }))
  }
}
