/*
 * Submits a password reset through the injected use case and maps the result to view updates and
 * navigation, in the same way as the login presenter. resetPassword pushes SHOW into stateSubject
 * when the subscription starts and HIDE when a result arrives. The subject is registered with the
 * parent's observeState in init, so the subject must be declared before that block.
 */
package auth

import login.VisibilityPresenter
import javax.inject.Inject
import app.home.PasswordChangeValidationUseCase
import app.result.Visibility
import app.review.state.SubmitResult
import login.LoginAction
import login.LoginNavigator
import io.reactivex.subjects.BehaviorSubject

class ResetPasswordPresenterImpl @Inject constructor(
  private val resetPasswordUseCase: PasswordChangeValidationUseCase
) : VisibilityPresenter<ResetPasswordView>(), ResetPasswordPresenter {

  private var stateSubject = BehaviorSubject.create<Visibility>()

  init {
    observeState(stateSubject)
  }

  override fun onHideState() {
    view?.showProgress()
    view?.showError()
  }

  override fun onShowState() {
    view?.hideProgress()
    view?.hideError()
  }

  /**
   * The code and both password entries go to the use case unchanged, and the presenter does not
   * compare the two entries itself.
   */
  override fun resetPassword(code: String, newPassword: String, confirmedNewPassword: String) {
    addDisposable(resetPasswordUseCase.validatePasswordChange(code, newPassword, confirmedNewPassword).
      doOnSubscribe { stateSubject.onNext(Visibility.SHOW) }
      .doOnSuccess { stateSubject.onNext(Visibility.HIDE) }
      .subscribe { loginResult ->

        if (loginResult is SubmitResult.SubmitSuccess) {
          // Tells the view first, then dispatches Submit through LoginNavigator. Results other
          // than SubmitSuccess and SubmitErrors are ignored.
          view?.onResetSuccess()
          LoginNavigator.dispatch(LoginAction.Submit)
        } else if (loginResult is SubmitResult.SubmitErrors) {
          view?.showValidationErrors(loginResult.errors)
        }
      })
  }
}
