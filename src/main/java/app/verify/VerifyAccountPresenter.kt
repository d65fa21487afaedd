/*
 * Presenter contract for verifying an account by code and for resending the verification email.
 */
package app.verify

import app.core.navigation.Presenter

interface VerifyAccountPresenter: Presenter<VerifyAccountView> {
    fun verifyAccount(email: String, code: String)
    fun resendVerificationEmail(email: String)
}
