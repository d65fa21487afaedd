/*
 * Lists the operations the reset-password presenter drives: validation errors, a success callback,
 * and progress and error toggles.
 */
package auth

import app.core.navigation.NavigableView
import app.review.state.FetchResult

interface ResetPasswordView : NavigableView {

  fun showValidationErrors(error: List<FetchResult>)

  fun onResetSuccess()

  fun hideError()

  fun showProgress()

  fun hideProgress()

  fun showError()
}
