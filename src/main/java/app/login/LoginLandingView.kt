/*
 * Lists the calls a login landing screen makes on its presenter: load, guest, help and three
 * social sign-ins.
 */
package app.login

import app.core.navigation.Presenter
import contract.LoginLandingScreen

interface LoginLandingView : Presenter<LoginLandingScreen> {

    fun load()
    fun onGuestLogin()
    fun onHelp()

    fun onGoogleLogin()
    fun onFacebookLogin()
    fun onAppleLogin()
}
