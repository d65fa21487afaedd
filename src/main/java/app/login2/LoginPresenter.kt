/*
 * The presenter contract for the login screen: it submits credentials and handles the
 * forgot-password action.
 */
package app.login2

import app.core.navigation.Presenter

interface LoginPresenter : Presenter<LoginView> {
	fun login(email: String, password: String)
	fun onForgotPassword()
}
