/*
 * Sign-in outcome: a list of ReviewResult errors, or a required email.
 */
package app.review.state

sealed class SignInResult {
    class SignInErrors(val errors: List<ReviewResult>) : SignInResult()
    class EmailRequired(val email: String) : SignInResult()
}
