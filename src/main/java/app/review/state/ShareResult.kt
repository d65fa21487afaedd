/*
 * Sealed share states; ShareFailed is the only case carrying a throwable.
 */
package app.review.state

sealed class ShareResult {
    object ShareIdle : ShareResult()
    object ShareLoading : ShareResult()
    class ShareFailed(val throwable: Throwable) : ShareResult()
    object ShareDone : ShareResult()
}
