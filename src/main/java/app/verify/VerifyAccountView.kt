/*
 * Screen operations that the verify-account presenter drives: toggling the form and the resend
 * button, showing two kinds of error list, and the onVerified callback.
 */
package app.verify

import app.core.navigation.NavigableView
import app.review.state.ReviewResult
import app.review.state.ShareResult

interface VerifyAccountView: NavigableView {
    fun disableForm()
    fun enableForm()
    fun enableResendButton()
    fun disableResendButton()
    fun showErrors(errors: List<ShareResult>)
    fun showResultErrors(errors: List<ReviewResult>)
    fun onVerified()
}
