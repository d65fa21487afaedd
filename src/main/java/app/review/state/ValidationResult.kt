/*
 * Validation outcome: LoadResult errors, or a user id held privately.
 */
package app.review.state

sealed class ValidationResult {
    class ValidationErrors(val errors: List<LoadResult>) : ValidationResult()
    class UserIdState(private val userId: String) : ValidationResult()
}
