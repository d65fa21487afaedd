/*
 * Carries the email and password pair used to log in.
 */
package app.model2

data class UserLoginEntity(
    val email: String,
    val password: String
)
