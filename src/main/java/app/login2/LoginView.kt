/*
 * The view contract the login presenter drives to toggle progress, show the form or the
 * forgot-password prompt, and report validation errors.
 */
package app.login2

import app.core.navigation.NavigableView
import app.review.state.ValidationResult

interface LoginView : NavigableView {
	fun showProgress()
	fun hideProgress()
	fun showValidationErrors(failure: ValidationResult.ValidationErrors)
	fun showForm()
	fun showForgotPassword()
}
