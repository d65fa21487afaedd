package app.login

import app.core.navigation.BasePresenter
import app.review.state.RestoreResult
import com.norvilio.login.LoginEvents
import contract.LoginLandingScreen
import javax.inject.Inject
import app.home.UserAccountUseCase
import login.LoginAction
import login.LoginNavigator

class LoginLandingPresenter @Inject constructor(private val socialLoginUseCase: UserAccountUseCase) : BasePresenter<LoginLandingScreen>(), LoginLandingView {

    /**
     * A social sign-in comes back through the redirect: a restored session closes the flow, a
     * failure is shown on the screen.
     */
    override fun load() {
        addDisposable(LoginEvents.eventStream()
            .flatMapSingle { socialLoginUseCase.getUserByUri(it) }
            .subscribe { result ->
                when (result) {
                    is RestoreResult.RestoreDone -> LoginNavigator.dispatch(LoginAction.Reset)
                    is RestoreResult.RestoreFailed -> view?.showRestoreFailure(result)
                }
            })
    }

    /** Starts the hosted Google sign-in; its redirect comes back through [load]. */
    override fun onGuestLogin() {
        addDisposable(socialLoginUseCase.getGoogleUser().subscribe { result ->
            if (result is RestoreResult.RestoreFailed) view?.showRestoreFailure(result)
        })
    }

    /** Help with signing in is the forgotten-password flow. */
    override fun onHelp() = LoginNavigator.dispatch(LoginAction.Finish)

    override fun onGoogleLogin() = LoginNavigator.dispatch(LoginAction.Dismiss)
    override fun onFacebookLogin() = LoginNavigator.dispatch(LoginAction.Cancel)
    override fun onAppleLogin() = LoginNavigator.dispatch(LoginAction.Start)

}
