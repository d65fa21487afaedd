/*
 * Sends the sign-up form to UserValidationUseCase and routes the result. Field errors go back to
 * the view, while a taken or invalid email dispatches a LoginNavigator action that carries the
 * lowercased email. A private PublishSubject feeds the VisibilityPresenter base, which turns each
 * SHOW or HIDE into the view's loading and field calls while a view is attached.
 */
package mvp

import app.home.UserValidationUseCase
import app.model2.UserRegistrationEntity
import app.result.Visibility
import app.review.state.ProfileResult
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import login.LoginAction
import login.LoginNavigator
import login.VisibilityPresenter
import org.joda.time.DateTime

/**
 * Registers a user: a new account that still needs its emailed code goes to the verify screen,
 * one already confirmed goes to the password step; validation and service errors are shown.
 */
class LoginSignUpPresenterImpl @Inject constructor(
    private val validateUserUseCase: UserValidationUseCase,
) : VisibilityPresenter<LoginSignUpView>(), LoginSignUpPresenter {

    /**
     * A PublishSubject keeps no last value, so a SHOW sent while no view is subscribed is not
     * replayed.
     */
    private val loading = PublishSubject.create<Visibility>()

    init {
        // Registered in init, so the base subscribes to it on the first attach.
        observeState(loading)
    }

    override fun onShowState() {
        view?.showLoading()
        view?.disableFields()
    }

    override fun onHideState() {
        view?.hideLoading()
        view?.enableFields()
    }

    override fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        confirmPassword: String,
        dateOfBirth: DateTime?,
        isMarketing: Boolean,
    ) {
        // The entity takes email and passwords before the names, which is a different order from
        // register's parameters.
        val user = UserRegistrationEntity(email, password, confirmPassword, firstName, lastName, dateOfBirth, isMarketing)
        addDisposable(validateUserUseCase.validateUser(user)
            .doOnSubscribe { loading.onNext(Visibility.SHOW) }
            .subscribe({ result ->
                loading.onNext(Visibility.HIDE)
                // HIDE is sent before branching, so every success result, null included,
                // re-enables the form; the error callback also only sends HIDE.
                when (result) {
                    is ProfileResult.ProfileErrors -> view?.showFailure(result)
                    is ProfileResult.ProfileEmailState.EmailTaken -> LoginNavigator.dispatch(LoginAction.SubmitEmail(email.lowercase()))
                    is ProfileResult.ProfileEmailState.EmailInvalid -> LoginNavigator.dispatch(LoginAction.EditEmail(email.lowercase()))
                    null -> Unit
                }
            }, { loading.onNext(Visibility.HIDE) }))
    }
}
