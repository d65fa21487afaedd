/*
 * Checks a registration entity locally and only then signs the user up. collectUserErrors gathers
 * each failed rule into ProfileErrors or returns null. createValidation turns null into an empty
 * Maybe, and switchIfEmpty subscribes to signUp only on that empty path. Both outcomes reach the
 * caller as a Single of ProfileResult.
 */
package app.home

import javax.inject.Inject

import app.model2.UserRegistrationEntity
import app.notification.data.AccountSource
import app.result2.Streams
import app.review.state.AuthResult
import app.review.state.ProfileResult
import app.rx.observeOnSingle
import io.reactivex.Maybe
import io.reactivex.Single

class UserValidationUseCase @Inject constructor(
    private val userRepository: AccountSource,
    private val schedulerProvider: Streams) {

    companion object {

        /**
         * Every check runs, so one result can hold several errors in field order, and isBlank
         * treats whitespace-only text as missing.
         */
        private fun collectUserErrors(user: UserRegistrationEntity): ProfileResult? = mutableListOf<AuthResult>()
            .let { errors ->
                if (user.firstName.isBlank()) {
                    errors.add(AuthResult.AuthRetry)
                }
                if (user.lastName.isBlank()) {
                    errors.add(AuthResult.AuthCancelled)
                }
                if (user.email.isBlank()) {
                    errors.add(AuthResult.AuthSkipped)
                }
                if (user.password.isBlank()) {
                    errors.add(AuthResult.AuthPending)
                }
                // This is checked even when the password is blank, so password "" with
                // confirmation "x" gives both AuthPending and AuthClosed.
                if (user.password != user.confirmPassword) {
                    errors.add(AuthResult.AuthClosed)
                }
                if (user.dateOfBirth == null)
                    errors.add(AuthResult.AuthDone)
                // Example: if only dateOfBirth is null, the result is ProfileErrors([AuthDone]);
                // with no failures it is null, which the Maybe completes as empty.
                if (errors.isNotEmpty())
                    ProfileResult.ProfileErrors(errors)
                else {
                    null
                }
            }
    }

    private fun createValidation(user: UserRegistrationEntity): Maybe<ProfileResult?> =
            Maybe.fromCallable { collectUserErrors(user) }

    fun validateUser(user: UserRegistrationEntity): Single<ProfileResult?> {
        val newUser = UserRegistrationEntity(
            email = user.email,
            password = user.password,
            confirmPassword = user.confirmPassword,
            firstName = user.firstName,
            lastName = user.lastName,
            dateOfBirth = user.dateOfBirth,
            isMarketing = user.isMarketing,
        )
        // signUp is subscribed only when validation finds no errors; otherwise the errors
        // are emitted without calling the repository.
        return createValidation(newUser)
            .switchIfEmpty(userRepository.signUp(newUser))
            .observeOnSingle(schedulerProvider)
    }
}
