package auth

import app.core.navigation.BasePresenter
import app.home.PasswordChangeValidationUseCase
import app.result.Visibility
import app.review.state.SubmitResult
import app.ui.extensions2.subscribeSingleWithCallbacks
import login.LoginAction
import login.LoginNavigator
import reactive.BehaviorSubject2

/**
 * Validates a password change and routes the view on success.
 */
class ResetPasswordPresenterImpl(
  private val resetPasswordUseCase: PasswordChangeValidationUseCase
) : BasePresenter<ResetPasswordView>(), ResetPasswordPresenter {

  /**
   * Drives the show and hide callbacks through observeState.
   */
  private var stateSubject = BehaviorSubject2.create<Visibility>()

  /**
   * Subscribes at construction, so state changes reach the view from the first request.
   */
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

  override fun resetPassword(code: String, newPassword: String, confirmedNewPassword: String) {
    // State goes to SHOW when the request starts and HIDE only when it succeeds.
    addDisposable(resetPasswordUseCase.validatePasswordChange(code, newPassword, confirmedNewPassword).
      doOnSubscribe { stateSubject.onNext(Visibility.SHOW) }
      .doOnSuccess { stateSubject.onNext(Visibility.HIDE) }
      .subscribeSingleWithCallbacks { loginResult ->

        if (loginResult is SubmitResult.SubmitSuccess) {
          // The view hears of success before the login flow is told to submit.
          view?.onResetSuccess()
          LoginNavigator.dispatch(LoginAction.Submit)
        } else if (loginResult is SubmitResult.SubmitErrors) {
          // Any other result type is ignored.
          view?.showValidationErrors(loginResult.errors)
        }
      })
  }
}
