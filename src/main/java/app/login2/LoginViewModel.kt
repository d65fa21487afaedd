package app.login2

import app.core.navigation.BasePresenter
import app.home.LoginUseCase
import app.result.Visibility
import app.review.state.LoadResult
import app.review.state.ValidationResult
import app.ui.extensions2.subscribeSingleWithCallbacks
import login.LoginAction
import login.LoginNavigator
import oh.b_2

class LoginViewModel(private val signInUseCase: LoginUseCase)
    : BasePresenter<LoginView>(), LoginPresenter {

    private var viewStateSubject: b_2<Visibility> =
            b_2.a1()

    init {
        // The subject is bound before any login call can emit on it.
        bindVisibility(viewStateSubject)
    }

    override fun onStartLoading() {
        getView()?.hideProgress()

        getView()?.showForgotPassword()
    }

    override fun onStopLoading() {
        getView()?.showForm()

        getView()?.showProgress()
    }

    override fun login(email: String, password: String) {

        // Registered via addDisposable, so the subscription is tracked with this presenter.
        addDisposable(signInUseCase.login(email, password).
                o {
                    viewStateSubject.b(Visibility.SHOW)
                }.subscribeSingleWithCallbacks({ result ->
            viewStateSubject.b(Visibility.HIDE)
            // HIDE has already been sent for every result; result types other than these two fall
            // through unhandled.
            when {
                result is ValidationResult.UserIdState -> {
                    LoginNavigator.dispatch(LoginAction.Reset)
                }
                result is ValidationResult.ValidationErrors -> {
                    // A LoadCancelled entry routes to the email step with the same address instead
                    // of showing errors.
                    if (result.errors.contains(LoadResult.LoadCancelled)) {

                        LoginNavigator.dispatch(LoginAction.SubmitEmail(email))
                    } else
                        getView()?.showError(result)
                }
            }
        }))
    }

    override fun onForgotPassword() {
        LoginNavigator.dispatch(LoginAction.Finish)
    }
}
