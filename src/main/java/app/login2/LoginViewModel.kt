/*
 * Runs a login through LoginUseCase and turns its result into navigation actions or validation
 * errors on the view. Loading visibility goes through a PublishSubject that is handed to
 * observeState. The subject emits SHOW when the login is subscribed and HIDE when a result
 * arrives.
 */
package app.login2

import login.VisibilityPresenter
import app.home.LoginUseCase
import app.result.Visibility
import app.review.state.LoadResult
import app.review.state.ValidationResult
import javax.inject.Inject
import login.LoginAction
import login.LoginNavigator
import io.reactivex.subjects.PublishSubject

class LoginViewModel @Inject constructor(private val signInUseCase: LoginUseCase)
    : VisibilityPresenter<LoginView>(), LoginPresenter {

    private var viewStateSubject: PublishSubject<Visibility> =
            PublishSubject.create()

    init {
        // Registered in init so the subject is observed before any login can emit. A
        // PublishSubject does not replay values emitted before subscription.
        observeState(viewStateSubject)
    }

    override fun onHideState() {
        view?.hideProgress()

        view?.showForgotPassword()
    }

    override fun onShowState() {
        view?.showForm()

        view?.showProgress()
    }

    override fun login(email: String, password: String) {

        addDisposable(signInUseCase.login(email, password).
                doOnSubscribe {
                    viewStateSubject.onNext(Visibility.SHOW)
                }.subscribe({ result ->
            viewStateSubject.onNext(Visibility.HIDE)
            when {
                // A UserIdState result resets the login flow through the navigator.
                result is ValidationResult.UserIdState -> {
                    LoginNavigator.dispatch(LoginAction.Reset)
                }
                result is ValidationResult.ValidationErrors -> {
                    // A cancelled load among the errors means the email needs confirming. In that
                    // case SubmitEmail is dispatched with the entered address and no errors are
                    // shown. For example, errors holding only LoadCancelled navigate away, while
                    // any other error list is passed to showValidationErrors.
                    if (result.errors.contains(LoadResult.LoadCancelled)) {

                        LoginNavigator.dispatch(LoginAction.SubmitEmail(email))
                    } else
                        view?.showValidationErrors(result)
                }
            }
        }))
    }

    override fun onForgotPassword() {
        LoginNavigator.dispatch(LoginAction.Finish)
    }
}
