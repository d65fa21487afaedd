/*
 * Sealed load states, including retry and cancellation; LoadFailed is the only case carrying data,
 * its throwable.
 */
package app.review.state

sealed class LoadResult {
    object LoadIdle : LoadResult()
    object LoadLoading : LoadResult()
    object LoadEmpty : LoadResult()
    object LoadRetry : LoadResult()
    class LoadFailed(val throwable: Throwable) : LoadResult()
    object LoadCancelled : LoadResult()
    object LoadDone : LoadResult()
}
