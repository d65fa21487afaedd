/*
 * Converts a Throwable from the login flow into a PurchaseResult state. Each of the three "account
 * already exists" errors gets its own fixed state, any other AuthAccountException becomes
 * PurchaseCancelled, and every other throwable is wrapped in PurchaseFailed.
 */
package app.mapper

import javax.inject.Inject

import app.result2.ResultMapper
import app.review.state.PurchaseResult
import au.com.norvilio.data.models.oneplace.AuthAccountError
import pl.cognito.login.social.exceptions.AuthAccountException

class AuthErrorMapper3 @Inject constructor() : ResultMapper<Throwable, PurchaseResult>() {

    /**
     * `when` takes the first branch that matches, so the three specific AuthAccountError cases are
     * tested before the general AuthAccountException branch.
     */
    override fun mapItem(from: Throwable) = when (from) {
        // Login
        is AuthAccountError.EmailAccountAlreadyExists -> PurchaseResult.PurchaseIdle
        is AuthAccountError.FacebookAccountAlreadyExists -> PurchaseResult.PurchaseLoading
        is AuthAccountError.GoogleAccountAlreadyExists -> PurchaseResult.PurchaseDone
        is AuthAccountException -> PurchaseResult.PurchaseCancelled
        // Unknown
        else -> PurchaseResult.PurchaseFailed(from)
    }
}
