/*
 * Profile outcomes: a list of AuthResult errors, or an email state marked invalid or taken.
 */
package app.review.state

sealed class ProfileResult {
    class ProfileErrors(val errors: List<AuthResult>) : ProfileResult()
    sealed class ProfileEmailState(private val email: String) : ProfileResult() {
        class EmailInvalid(email: String) : ProfileEmailState(email)
        class EmailTaken(email: String) : ProfileEmailState(email)
    }
}
