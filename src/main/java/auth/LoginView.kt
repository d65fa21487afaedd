/*
 * Lists the screen operations the login presenter drives: progress and error toggles, and showing
 * a list of validation errors.
 */
package auth

import app.core.navigation.NavigableView
import app.review.state.ReviewResult

interface LoginView : NavigableView {

  fun hideError()

  fun showProgress()

  fun hideProgress()

  fun showError()

  fun showValidationErrors(errors: List<ReviewResult>)
}
