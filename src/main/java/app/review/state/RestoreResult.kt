/*
 * Restore either completes or fails, wrapping a PurchaseResult as its error.
 */
package app.review.state

sealed class RestoreResult {
    class RestoreFailed(val error: PurchaseResult) : RestoreResult()
    object RestoreDone : RestoreResult()
}
