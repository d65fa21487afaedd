/*
 * Sealed fetch states; only FetchFailed carries data, the throwable behind the failure.
 */
package app.review.state

sealed class FetchResult {
    object FetchIdle : FetchResult()
    object FetchLoading : FetchResult()
    object FetchEmpty : FetchResult()
    object FetchSuccess : FetchResult()
    class FetchFailed(val throwable: Throwable) : FetchResult()
}
