package app.login

import mvp.MvpView

/**
 * Each handler takes no arguments and returns nothing, one per sign-in button.
 */
interface LoginLandingView : MvpView<Any> {

    fun onGoogleLogin()
    fun onFacebookLogin()
    fun onAppleLogin()
}
