package app.result.operators

import app.logging.Logger
import app.result2.ErrorHolder
import app.result2.Result
import app.result2.ResultMapper
import io.reactivex.Observable
import io.reactivex.Single

/** Emits the data of each success and rethrows the cause of a failure. */
fun <T:Any> Observable<Result<T>>.unwrapResult():Observable<T> = map {
    // A non-success is treated as a Failure; throwing its cause ends the stream with onError.
    if (it !is Result.Success) {
        throw (it as Result.Failure<*>).error.cause
    }
    it.data
}

/** Wraps each item into a success and maps an error into a failure. */
fun <T:Any> Observable<T>.mapErrors(errorMapper: ResultMapper<Throwable, ErrorHolder>): Observable<Result<T>> =
    map<Result<T>> { Result.Success(it) }.onErrorReturn {
        // The error is logged, then replaced by one failure item, after which the stream
        // completes.
        Logger.logError(it)
        Result.Failure<T>(
            errorMapper.mapItem(it)
        )
    }

/** Wraps the item into a success and maps an error into a failure. */
fun <T:Any> Single<T>.singleMapErrors(errorMapper: ResultMapper<Throwable, ErrorHolder>): Single<Result<T>> =
    map<Result<T>> { Result.Success(it) }.onErrorReturn {
        // The error becomes a successful Single holding a failure, so subscribers never receive
        // onError.
        Logger.logError(it)
        Result.Failure<T>(
            errorMapper.mapItem(it)
        )
    }
