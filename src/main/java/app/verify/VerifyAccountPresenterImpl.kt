/*
 * Runs account verification and the resend of the verification email through two injected use
 * cases, turning each result into a navigation action or a view call. Loading visibility is pushed
 * through loadingSubject, which init hands to observeState. Each subscription is registered with
 * addDisposable.
 */
package app.verify

import login.VisibilityPresenter
import app.home.LoginValidationUseCase
import app.home.UserEmailUseCase
import app.result.Visibility
import app.review.state.SettingsResult
import app.review.state.ShareResult
import app.review.state.SignInResult
import javax.inject.Inject
import login.LoginAction
import login.LoginNavigator
import io.reactivex.subjects.PublishSubject

class VerifyAccountPresenterImpl @Inject constructor(
  private val verifyAccountUseCase: LoginValidationUseCase,
  private val resendVerificationEmailUseCase: UserEmailUseCase
) : VisibilityPresenter<VerifyAccountView>(), VerifyAccountPresenter {
  /**
   * Emits SHOW when a verification subscribes and HIDE when its result arrives; resending emits
   * nothing.
   */
  private var loadingSubject = PublishSubject.create<Visibility>()

  init {
    observeState(loadingSubject)
  }

  override fun verifyAccount(email: String, code: String) {
    addDisposable(verifyAccountUseCase.validateLogin(email, code)
      .doOnSubscribe { loadingSubject.onNext(Visibility.SHOW) }
      .subscribe { it ->
        loadingSubject.onNext(Visibility.HIDE)

        // Result types other than these two are ignored, so the view gets no call for them.
        when (it) {
          is SettingsResult.SettingsEmailState -> LoginNavigator.dispatch(LoginAction.EditEmail(email))
          is SettingsResult.SettingsErrors -> {
            when {
              // An error list that contains ShareDone navigates to EditEmail with the same email,
              // exactly as the email-state result does, instead of showing the errors.
              it.errors.contains(ShareResult.ShareDone) -> LoginNavigator.dispatch(LoginAction.EditEmail(email))
              else -> view?.showErrors(it.errors)
            }
          }
        }
      }
    )
  }

  override fun resendVerificationEmail(email: String) {
    addDisposable(
      resendVerificationEmailUseCase.getEmailStatus(email)
        .subscribe { it ->
          when (it) {
            is SignInResult.EmailRequired -> view?.onVerified()
            is SignInResult.SignInErrors -> view?.showResultErrors(it.errors)
          }
        }
    )
  }

  override fun onShowState() {
    view?.disableForm()
    view?.enableForm()
  }

  override fun onHideState() {
    view?.disableResendButton()
    view?.enableResendButton()
  }
}
