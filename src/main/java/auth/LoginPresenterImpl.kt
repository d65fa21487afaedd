/*
 * Checks an email through the injected use case and turns the result into view updates and
 * navigation. Each requestLogin call subscribes to the use case's single result. It pushes SHOW
 * into stateSubject when the subscription starts and HIDE when a result arrives. The subject is
 * registered with the parent's observeState in init.
 */
package auth

import login.VisibilityPresenter
import javax.inject.Inject
import app.home.EmailValidationUseCase
import app.result.Visibility
import app.review.state.SignInResult
import login.LoginAction
import login.LoginNavigator
import io.reactivex.subjects.BehaviorSubject

class LoginPresenterImpl @Inject constructor(private val loginRequestUsernameUseCase: EmailValidationUseCase) : VisibilityPresenter<LoginView>(),
  LoginPresenter {

  /**
   * Holds the latest visibility state. As a BehaviorSubject, it replays its most recent value to
   * any observer that subscribes later.
   */
  private var stateSubject = BehaviorSubject.create<Visibility>()

  init {
    // Must stay below the stateSubject declaration, because Kotlin runs property initialisers and
    // init blocks in declaration order.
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

  override fun requestLogin(email: String) {
    // Hands the subscription to addDisposable. Only EmailRequired and SignInErrors results are
    // acted on, and any other result type is ignored.
    addDisposable(loginRequestUsernameUseCase.validateEmail(email).
      doOnSubscribe { stateSubject.onNext(Visibility.SHOW) }
      .doOnSuccess { stateSubject.onNext(Visibility.HIDE) }
      .subscribe { loginResult ->

        if (loginResult is SignInResult.EmailRequired) {
          // Navigation goes through the shared LoginNavigator rather than the view, and carries
          // the email back for a retry.
          LoginNavigator.dispatch(LoginAction.RetryEmail(loginResult.email))
        } else if (loginResult is SignInResult.SignInErrors) {
          view?.showValidationErrors(loginResult.errors)
        }
      })
  }
}
