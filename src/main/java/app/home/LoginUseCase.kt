package app.home

import javax.inject.Inject

import app.model2.UserLoginEntity
import app.notification.data.AccountSource
import app.result2.Streams
import app.review.state.LoadResult
import app.review.state.ValidationResult
import app.rx.observeOnSingle
import io.reactivex.Maybe
import io.reactivex.Single

class LoginUseCase @Inject constructor(
    private val userRepository: AccountSource,
    private val schedulerProvider: Streams,
) {

    companion object {
        /**
         * Uses isEmpty, so whitespace-only input passes. One code per empty field, email first;
         * null means both fields are filled.
         */
        private fun collectValidationErrors(email: String, password: String): ValidationResult? {
            val validationErrors = mutableListOf<LoadResult>()
            if (email.isEmpty()) {
                validationErrors.add(LoadResult.LoadIdle)
            }
            if (password.isEmpty()) {
                validationErrors.add(LoadResult.LoadEmpty)
            }
            return if (validationErrors.isNotEmpty())
                ValidationResult.ValidationErrors(validationErrors)
            else {
                null
            }
        }
    }

    /**
     * A null from the callable completes the Maybe empty, which is what lets switchIfEmpty reach
     * signIn.
     */
    private fun validateFields(email: String, password: String): Maybe<ValidationResult?> =
        Maybe.fromCallable { collectValidationErrors(email, password) }

    /**
     * signIn is subscribed only when local validation finds nothing.
     */
    fun login(email: String, password: String): Single<ValidationResult?> = validateFields(email, password)
        .switchIfEmpty(userRepository
            .signIn(UserLoginEntity(email = email, password = password)))
        .doOnSuccess {
            // The local validator never adds LoadCancelled, so this branch reacts only to
            // signIn's result.
            if (it is ValidationResult.ValidationErrors && it.errors.contains(LoadResult.LoadCancelled)) {
                userRepository.resendCode(email)
            }
        }
        .observeOnSingle(schedulerProvider)
}
