/*
 * Callbacks the sign-up presenter makes: loading and field-lock pairs around each request, and the
 * error display.
 */
package mvp

import app.core.navigation.NavigableView
import app.review.state.ProfileResult

/** The registration form. */
interface LoginSignUpView : NavigableView {
    fun showLoading()
    fun hideLoading()
    fun disableFields()
    fun enableFields()
    fun showFailure(failure: ProfileResult.ProfileErrors)
}
