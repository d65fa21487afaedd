package app.logging

import timber.log.Timber

/**
 * The app's one logger, written to Timber.
 */
object Logger {

    fun d(throwable: Throwable, message: String) = Timber.d(throwable, message)

    fun logError(throwable: Throwable) = Timber.e(throwable)

    fun log(throwable: Throwable) = Timber.e(throwable)
}
