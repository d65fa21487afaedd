package signin

import app.core.navigation.Presenter

interface LoginSignInPresenter : Presenter<LoginSignInView> {
    /** Follows the social sign-in redirect once the screen is ready. */
    fun load()
    fun signIn(email: String, password: String)
    /** Forgot password. */
    fun onConfirmClicked()
    /** Create an account instead. */
    fun onCancelClicked()
    /** Leave the login flow. */
    fun onTitleClicked()
    fun onViewDestroyed()
}
