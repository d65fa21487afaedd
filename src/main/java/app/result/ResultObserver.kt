package app.result

import app.result2.ErrorHolder
import app.result2.Result

abstract class ResultObserver<T> : LoggingObserver<Result<T>>() {
    /**
     * Counts only successes, per observer instance, and is never reset.
     */
    private var count: Int = 0

    /**
     * Default implementation of `onNext` that handles
     * success | error scenarios but still allows the flexibility to
     * override onNext method.
     */
    override fun onNext(result: Result<T>) {
        // A Failure arrives through onNext as a value, so it never reaches onError and does not
        // end the stream.
        when (result) {
            is Result.Success -> {
                onValueReceived(result.data)
                // Pre-increment makes the first success index 1, and failures in between leave the
                // index unchanged.
                onIndexedValue(result.data, ++count)
            }
            is Result.Failure -> onFailure(result.error)
        }
    }

    /**
     * Called whenever observer receives a value successfully.
     */
    open fun onValueReceived(value: T) = Unit

    /**
     * Called whenever observer receives an error.
     */
    abstract fun onFailure(error: ErrorHolder)

    /**
     * Similar to [onValueReceived] but also gives you the current count number(number of values so far).
     * Useful when you want to use it for counting.
     */
    open fun onIndexedValue(value: T, index: Int) = Unit

}
