/*
 * Validates a password-reset form and then confirms the reset through AccountSource.
 * passwordErrors gathers every failing check into one SubmitErrors. The Maybe stays empty when
 * nothing fails, and switchIfEmpty then subscribes to confirmPasswordReset.
 */
package app.home

import javax.inject.Inject

import app.notification.data.AccountSource
import app.result2.Streams
import app.review.state.FetchResult
import app.review.state.SubmitResult
import app.rx.observeOnSingle
import io.reactivex.Maybe
import io.reactivex.Single as RxSingle

class PasswordChangeValidationUseCase @Inject constructor(
    private val userRepository: AccountSource,
    private val schedulerProvider: Streams
) {
    /**
     * confirmPasswordReset is built at once but subscribed only when no errors are found.
     * confirmNewPassword is only compared and never sent.
     */
    fun validatePasswordChange(code: String, newPassword: String, confirmNewPassword: String): RxSingle<SubmitResult> {
        return passwordErrorsSingle(code, newPassword, confirmNewPassword)
            .switchIfEmpty(userRepository.confirmPasswordReset(code, newPassword))
            .observeOnSingle(schedulerProvider)
    }

    private fun passwordErrorsSingle(code: String, password: String, confirmNewPassword: String): Maybe<SubmitResult> {
        return Maybe.fromCallable { passwordErrors(code, password,confirmNewPassword) }
    }

    private fun passwordErrors(code: String, password: String, confirmNewPassword: String): SubmitResult? {
        val errors = mutableListOf<FetchResult>()
        // All three checks run independently, so errors can hold up to three entries. For example,
        // an empty code with password "a" and confirmation "b" yields [FetchIdle, FetchSuccess].
        if (code.isEmpty()) errors.add(FetchResult.FetchIdle)
        if (password.isEmpty()) errors.add(FetchResult.FetchLoading)
        // The comparison is exact, and two empty strings are equal, so an empty password with an
        // empty confirmation adds only FetchLoading.
        if (password != confirmNewPassword) errors.add(FetchResult.FetchSuccess)

        return when {
            errors.isEmpty() -> null
            else -> SubmitResult.SubmitErrors(errors)
        }
    }
}
