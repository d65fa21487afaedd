package app.verify

import app.core.navigation.BasePresenter
import app.home.LoginValidationUseCase
import app.home.UserEmailUseCase
import app.result.Visibility
import app.review.state.SettingsResult
import app.review.state.ShareResult
import app.review.state.SignInResult
import app.ui.extensions2.subscribeResult
import app.ui.extensions2.subscribeSingleResult
import login.LoginAction
import login.LoginNavigator
import oh.b_2

class VerifyAccountPresenterImpl(
  private val verifyAccountUseCase: LoginValidationUseCase,
  private val resendVerificationEmailUseCase: UserEmailUseCase
) : BasePresenter<VerifyAccountView>(), VerifyAccountPresenter {
  /**
   * Registered with the base presenter in init; verifyAccount emits SHOW on subscribe and HIDE on
   * the result.
   */
  private var loadingSubject = b_2.create<Visibility>()

  init {
    addSubject(loadingSubject)
  }

  override fun verifyAccount(email: String, code: String) {
    add(verifyAccountUseCase.validateLogin(email, code)
      .doOnSubscribe { loadingSubject.b(Visibility.SHOW) }
      .subscribeSingleResult {
        // Hidden before branching, so every result, whether navigation or errors, ends the loading
        // state.
        loadingSubject.b(Visibility.HIDE)

        when (it) {
          is SettingsResult.SettingsEmailState -> LoginNavigator.dispatch(LoginAction.EditEmail(email))
          is SettingsResult.SettingsErrors -> {
            when {
              // A ShareDone entry among the errors still leads to EditEmail with the same email,
              // like the success case.
              it.errors.contains(ShareResult.ShareDone) -> LoginNavigator.dispatch(LoginAction.EditEmail(email))
              else -> view?.showErrors(it.errors)
            }
          }
        }
      }
    )
  }

  /**
   * Unlike verifyAccount, this emits nothing on loadingSubject.
   */
  override fun resendVerificationEmail(email: String) {
    add(
      resendVerificationEmailUseCase.getEmailStatus(email)
        .subscribeResult {
          when (it) {
            is SignInResult.EmailRequired -> view?.onVerified()
            is SignInResult.SignInErrors -> view?.showResultErrors(it.errors)
          }
        }
    )
  }

  /**
   * Loading disables both the form and the resend button; hideLoading re-enables both.
   */
  override fun showLoading() {
    view?.disableForm()
    view?.disableResendButton()
  }

  override fun hideLoading() {
    view?.enableForm()
    view?.enableResendButton()
  }
}
