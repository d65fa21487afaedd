/*
 * Runs email sign-in and the social-login restore as Rx subscriptions and turns each result into a
 * LoginNavigator action or a view error. signIn pushes SHOW and then HIDE into the loading
 * subject, which init hands to observeState; the onShowState and onHideState overrides lock and
 * unlock the form. Every subscription is registered through addDisposable, and onViewDestroyed
 * passes teardown to onDetach.
 */
package signin

import app.home.LoginUseCase
import app.home.UserAccountUseCase
import app.result.Visibility
import app.review.state.LoadResult
import app.review.state.RestoreResult
import app.review.state.ValidationResult
import com.norvilio.login.LoginEvents
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import login.LoginAction
import login.LoginNavigator
import login.VisibilityPresenter

/**
 * Signs in with email and password: a signed-in user closes the flow, an unverified one goes to
 * the verify screen, other errors are shown on the form.
 */
class LoginSignInPresenterImpl @Inject constructor(
    private val signInUseCase: LoginUseCase,
    private val socialLoginUseCase: UserAccountUseCase,
) : VisibilityPresenter<LoginSignInView>(), LoginSignInPresenter {

    /**
     * A PublishSubject replays nothing: a subscriber sees only values pushed after it subscribes.
     */
    private val loading = PublishSubject.create<Visibility>()

    init {
        observeState(loading)
    }

    override fun onShowState() {
        view?.showLoading()
        view?.disableInputs()
    }

    override fun onHideState() {
        view?.hideLoading()
        view?.enableInputs()
    }

    override fun load() {
        // flatMapSingle starts one getUserByUri per event and may interleave their results;
        // RestoreDone resets the flow, RestoreFailed is shown, and any other result is ignored.
        addDisposable(LoginEvents.eventStream()
            .flatMapSingle { socialLoginUseCase.getUserByUri(it) }
            .subscribe { result ->
                when (result) {
                    is RestoreResult.RestoreDone -> LoginNavigator.dispatch(LoginAction.Reset)
                    is RestoreResult.RestoreFailed -> view?.showSignInError(result)
                }
            })
    }

    override fun signIn(email: String, password: String) {
        addDisposable(signInUseCase.login(email, password)
            .doOnSubscribe { loading.onNext(Visibility.SHOW) }
            .subscribe({ result ->
                loading.onNext(Visibility.HIDE)
                // HIDE is pushed in both the success and the error callback, so the inputs come
                // back either way; an error shows nothing else.
                when (result) {
                    is ValidationResult.UserIdState -> LoginNavigator.dispatch(LoginAction.Reset)
                    is ValidationResult.ValidationErrors ->
                        if (result.errors.contains(LoadResult.LoadCancelled)) {
                            // A LoadCancelled among the errors sends the typed email on to the
                            // next step instead of showing the errors.
                            LoginNavigator.dispatch(LoginAction.SubmitEmail(email))
                        } else {
                            view?.showValidationErrors(result)
                        }
                    null -> Unit
                }
            }, { loading.onNext(Visibility.HIDE) }))
    }

    override fun onConfirmClicked() {
        LoginNavigator.dispatch(LoginAction.Finish)
    }

    override fun onCancelClicked() {
        LoginNavigator.dispatch(LoginAction.Cancel)
    }

    override fun onTitleClicked() {
        LoginNavigator.dispatch(LoginAction.Dismiss)
    }

    override fun onViewDestroyed() {
        onDetach()
    }
}
