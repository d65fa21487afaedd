/*
 * Wraps a Throwable in a subclass that tags its category. UnknownError supplies a RuntimeException
 * when no cause is given.
 */
package app.result2

open class ErrorHolder(val cause: Throwable) {

    class IoError(throwable: Throwable) : ErrorHolder(throwable)

    class ApiError(throwable: Throwable) : ErrorHolder(throwable)

    class TimeoutError(throwable: Throwable) : ErrorHolder(throwable)

    class ParseError(throwable: Throwable) : ErrorHolder(throwable)

    class UnknownError(throwable: Throwable = RuntimeException("Unknown Error")) :
        ErrorHolder(throwable)
}
