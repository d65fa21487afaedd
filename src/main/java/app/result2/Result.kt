/*
 * Outcome of an operation: Success carries data, and Failure carries an ErrorHolder.
 */
package app.result2

sealed class Result<T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Failure<T>(val error: ErrorHolder) : Result<T>()
}
