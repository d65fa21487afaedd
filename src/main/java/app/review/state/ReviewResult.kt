/*
 * Review request states; only Failed carries data, the underlying throwable.
 */
package app.review.state

sealed class ReviewResult {
    object Idle : ReviewResult()
    object Requested : ReviewResult()
    object Completed : ReviewResult()
    class Failed(val throwable: Throwable) : ReviewResult()
}
