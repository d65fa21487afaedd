/*
 * Collects registration input; dateOfBirth may be null, and the password and its confirmation are
 * stored separately.
 */
package app.model2

import org.joda.time.DateTime

data class UserRegistrationEntity(
    val email: String,
    val password: String,
    val confirmPassword: String,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: DateTime?,
    val isMarketing: Boolean
)
