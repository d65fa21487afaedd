/*
 * Defines the reset-password presenter, which is bound to a ResetPasswordView and takes a code
 * plus the new password entered twice.
 */
package auth

import app.core.navigation.Presenter

interface ResetPasswordPresenter : Presenter<ResetPasswordView> {

  fun resetPassword(code: String, newPassword: String, confirmedNewPassword: String)
}
