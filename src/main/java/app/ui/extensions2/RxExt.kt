/*
 * Subscribes Observables and Singles with the app's observer classes, turning their hooks into
 * lambdas and returning the observer. Result streams deliver unwrapped data or an ErrorHolder,
 * while plain streams deliver values or a Throwable. onError is optional, and when it is null a
 * failure reaches only the base observer's handling.
 */
package app.ui.extensions2

import app.result.LoggingObserver
import app.result.LoggingSingleObserver
import app.result.ResultObserver
import app.result.SingleResultObserver
import app.result2.ErrorHolder
import app.result2.Result
import io.reactivex.Observable
import io.reactivex.Single

fun <T : Any> Observable<Result<T>>.subscribeResult(
		onSuccess: (T) -> Unit,
		onError: ((ErrorHolder) -> Unit)? = null
): ResultObserver<T> =
		subscribeWith(object : ResultObserver<T>() {

			override fun onValueReceived(data: T) {
				onSuccess(data)
			}

			override fun onFailure(error: ErrorHolder) {
				onError?.invoke(error)
			}
		})

/**
 * Same contract as subscribeResult, for Single.
 */
fun <T : Any> Single<Result<T>>.subscribeSingleResult(
		onSuccess: (T) -> Unit,
		onError: ((ErrorHolder) -> Unit)? = null
): SingleResultObserver<T> =
		subscribeWith(object : SingleResultObserver<T>() {

			override fun onSuccessValue(data: T) {
				onSuccess(data)
			}

			override fun onFailure(error: ErrorHolder) {
				onError?.invoke(error)
			}
		})

fun <T : Any> Observable<T>.subscribeWithCallbacks(
		onSuccess: (T) -> Unit,
		onError: ((Throwable) -> Unit)? = null
): LoggingObserver<T> =
		subscribeWith(object : LoggingObserver<T>() {

			override fun onValue(t: T) {
				onSuccess(t)
			}

			override fun onError(throwable: Throwable) {
				// The base onError runs before the caller's callback, and it still runs when
				// onError is null.
				super.onError(throwable)
				onError?.invoke(throwable)
			}
		})

fun <T : Any> Single<T>.subscribeSingleWithCallbacks(
		onSuccess: (T) -> Unit,
		onError: ((Throwable) -> Unit)? = null
): LoggingSingleObserver<T> =
		subscribeWith(object : LoggingSingleObserver<T>() {

			override fun onSuccess(result: T) {
				onSuccess.invoke(result)
			}

			override fun onError(throwable: Throwable) {
				// Follows the same order as the Observable version: base handling first, then the
				// optional callback.
				super.onError(throwable)
				onError?.invoke(throwable)
			}
		})
