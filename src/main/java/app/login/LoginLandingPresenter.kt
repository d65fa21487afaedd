package app.login

import mvp.BasePresenter
import app.home.UserAccountUseCase
import login.LoginAction
import login.LoginNavigator

class LoginLandingPresenter(socialLoginUseCase: UserAccountUseCase) : BasePresenter<Any>(socialLoginUseCase), LoginLandingView {

    /**
     * Each handler only dispatches a LoginAction through LoginNavigator. The use case is passed to
     * BasePresenter and never called here.
     */
    override fun onGoogleLogin() = LoginNavigator.dispatch(LoginAction.Dismiss)
    override fun onFacebookLogin() = LoginNavigator.dispatch(LoginAction.Cancel)
    override fun onAppleLogin() = LoginNavigator.dispatch(LoginAction.Start)

}
