/*
 * Rx operators that apply a function only to Result.Success data. A Result.Failure is rebuilt with
 * its same error so that its type parameter becomes R. The stream stays on its normal item path
 * rather than switching to onError.
 */
package app.rx

import app.result2.Result
import io.reactivex.Observable
import io.reactivex.Single

fun <T, R> Observable<Result<T>>.mapResult(function: (T) -> R): Observable<Result<R>> {
    return map { result ->
        when(result) {
            is Result.Success -> Result.Success(function(result.data))
            is Result.Failure -> Result.Failure(result.error)
        }
    }
}

fun <T, R> Single<Result<T>>.mapSingleResult(function: (T) -> R): Single<Result<R>> {
    return map { result ->
        when(result) {
            is Result.Success -> Result.Success(function(result.data))
            is Result.Failure -> Result.Failure(result.error)
        }
    }
}

/**
 * switchMap drops the previous inner stream when a new result arrives; a failure becomes a
 * single-item stream.
 */
fun <T, R> Observable<Result<T>>.switchMapResult(function: (T) -> Observable<Result<R>>): Observable<Result<R>> {
    return switchMap { result ->
        when(result) {
            is Result.Success -> function(result.data)
            is Result.Failure -> Observable.just(Result.Failure(result.error))
        }
    }
}

/**
 * Unlike switchMapResult, flatMap keeps every inner stream and merges all their items.
 */
fun <T, R> Observable<Result<T>>.flatMapResult(function: (T) -> Observable<Result<R>>): Observable<Result<R>> {
    return flatMap { result ->
        when(result) {
            is Result.Success -> function(result.data)
            is Result.Failure -> Observable.just(Result.Failure(result.error))
        }
    }
}
