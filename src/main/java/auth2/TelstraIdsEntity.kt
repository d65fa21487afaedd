/*
 * Pairs a user id and a mobile id; only the user id is readable outside the class.
 */
package auth2

data class TelstraIdsEntity(
        private val mobileId: String,
        val userId: String
)
