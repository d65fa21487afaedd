/*
 * Submit outcome: FetchResult errors, or a success with no payload.
 */
package app.review.state

sealed class SubmitResult {
    class SubmitErrors(val errors: List<FetchResult>) : SubmitResult()
    class SubmitSuccess : SubmitResult()
}
