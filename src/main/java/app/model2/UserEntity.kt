/*
 * Holds a user's identifier and whether the account is verified.
 */
package app.model2

data class UserEntity(
    val id: String,
    val verified: Boolean
)
