/*
 * Lets callers pass the source stream as the first argument. Each function forwards to the
 * receiver-form subscribeResult or subscribeSingleResult extension with the same callbacks,
 * passing onError as null when it is omitted, and returns the observer that extension gives back.
 */
package app.ui.extensions2

import app.result.ResultObserver
import app.result.SingleResultObserver
import app.result2.ErrorHolder
import app.result2.Result
import io.reactivex.Observable
import io.reactivex.Single

// The call forms the playlist presenter uses: the source as the first argument.

fun <T : Any> subscribeResult(
    source: Observable<Result<T>>,
    onSuccess: (T) -> Unit,
    onError: ((ErrorHolder) -> Unit)? = null
): ResultObserver<T> = source.subscribeResult(onSuccess, onError)

fun <T : Any> subscribeSingleResult(
    source: Single<Result<T>>,
    onSuccess: (T) -> Unit,
    onError: ((ErrorHolder) -> Unit)? = null
): SingleResultObserver<T> = source.subscribeSingleResult(onSuccess, onError)
