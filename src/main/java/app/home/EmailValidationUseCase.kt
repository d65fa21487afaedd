/*
 * Checks an email before asking AccountSource to start a password reset. emailErrors runs lazily
 * inside a Maybe. A SignInErrors result ends the chain with that value, and an empty Maybe lets
 * switchIfEmpty fall through to forgotPassword.
 */
package app.home

import javax.inject.Inject

import app.notification.data.AccountSource
import app.result2.Streams
import app.review.state.ReviewResult
import app.review.state.SignInResult
import app.rx.observeOnSingle
import io.reactivex.Maybe
import io.reactivex.Single as RxSingle

class EmailValidationUseCase @Inject constructor(
    private val userRepository: AccountSource,
    private val schedulerProvider: Streams
) {
    /**
     * forgotPassword(email) is built at once but subscribed only if emailErrors returns null. An
     * empty email gives SignInErrors holding Requested instead.
     */
    fun validateEmail(email: String): RxSingle<SignInResult> {
        return emailErrorsSingle(email)
            .switchIfEmpty(userRepository.forgotPassword(email))
            .observeOnSingle(schedulerProvider)
    }


    private fun emailErrorsSingle(email: String): Maybe<SignInResult> {
        // fromCallable completes without a value when the callable returns null, which is what
        // lets switchIfEmpty take over.
        return Maybe.fromCallable { emailErrors(email) }
    }

    private fun emailErrors(email: String): SignInResult? {
        val errors = mutableListOf<ReviewResult>()
        when {
            // Only emptiness is checked, so a string of spaces passes.
            email.isEmpty() -> errors.add(ReviewResult.Requested)

        }
        return when {
            errors.isEmpty() -> null
            else -> SignInResult.SignInErrors(errors)
        }
    }
}
