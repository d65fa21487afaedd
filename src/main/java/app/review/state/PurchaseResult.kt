/*
 * Sealed purchase states; cancellation is distinct from failure, and only PurchaseFailed carries a
 * throwable.
 */
package app.review.state

sealed class PurchaseResult {
    object PurchaseIdle : PurchaseResult()
    object PurchaseLoading : PurchaseResult()
    object PurchaseDone : PurchaseResult()
    object PurchaseCancelled : PurchaseResult()
    class PurchaseFailed(val throwable: Throwable) : PurchaseResult()
}
