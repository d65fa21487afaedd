/*
 * Screen side of the email sign-in: the presenter calls these to show restore failures, validation
 * errors and a busy state that also disables the inputs.
 */
package signin

import app.core.navigation.NavigableView
import app.review.state.RestoreResult
import app.review.state.ValidationResult

/** The email and password sign-in screen. */
interface LoginSignInView : NavigableView {
    fun showSignInError(failure: RestoreResult.RestoreFailed)
    fun showLoading()
    fun hideLoading()
    fun disableInputs()
    fun enableInputs()
    fun showValidationErrors(failure: ValidationResult.ValidationErrors)
}
