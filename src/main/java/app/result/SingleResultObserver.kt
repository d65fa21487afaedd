package app.result

import app.result2.ErrorHolder
import app.result2.Result

/**
 * A Result.Failure arrives through onSuccess, while stream errors still go to onError.
 */
abstract class SingleResultObserver<T> : LoggingSingleObserver<Result<T>>() {

    /**
     * Default implementation of `onSuccess` that handles
     * success|error scenario but still allows the flexibility to
     * override onSuccess method.
     */
    override fun onSuccess(result: Result<T>) {
        // Only one branch runs for the single emitted result.
        when (result) {
            is Result.Success -> onSuccessValue(result.data)
            is Result.Failure -> onFailure(result.error)
        }
    }

    /**
     * Called whenever observer receives a value successfully.
     */
    abstract fun onSuccessValue(value: T)

    /**
     * Called whenever observer receives an error.
     */
    abstract fun onFailure(error: ErrorHolder)

}
