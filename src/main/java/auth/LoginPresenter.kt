/*
 * Defines the login presenter, which is bound to a LoginView and starts a login for an email.
 */
package auth

import app.core.navigation.Presenter

interface LoginPresenter : Presenter<LoginView> {

  fun requestLogin(email: String)
}
