package auth

import app.core.navigation.BasePresenter
import app.home.EmailValidationUseCase
import app.result.Visibility
import app.review.state.SignInResult
import app.ui.extensions2.subscribeSingleWithCallbacks
import login.LoginAction
import login.LoginNavigator
import reactive.BehaviorSubject2

/**
 * Validates the sign-in email and routes the login flow on the result.
 */
class LoginPresenterImpl(private val loginRequestUsernameUseCase: EmailValidationUseCase) : BasePresenter<LoginView>(),
  LoginPresenter {

  private var stateSubject = BehaviorSubject2.create<Visibility>()

  init {
    observeState(stateSubject)
  }

  override fun onShowState() {
    view?.showProgress()
    view?.showError()
  }

  override fun onHideState() {
    view?.hideProgress()
    view?.hideError()
  }

  override fun requestLogin(email: String) {
    // State goes to SHOW on subscribe and HIDE only on success.
    loginRequestUsernameUseCase.validateEmail(email).
      doOnSubscribe { stateSubject.onNext(Visibility.SHOW) }
      .doOnSuccess { stateSubject.onNext(Visibility.HIDE) }
      .subscribeSingleWithCallbacks { loginResult ->

        if (loginResult is SignInResult.EmailRequired) {
          // Navigation carries the email from the result.
          LoginNavigator.dispatch(LoginAction.RetryEmail(loginResult.email))
        } else if (loginResult is SignInResult.SignInErrors) {
          view?.showValidationErrors(loginResult.errors)
        }
      }
  }
}
