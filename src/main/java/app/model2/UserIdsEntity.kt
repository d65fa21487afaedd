/*
 * Holds two separate user identifier strings for the same user.
 */
package app.model2

data class UserIdsEntity(
    val telstraUserId: String,
    val ffaUserId: String
)
