package app.io

import java.io.Closeable

object Closeables {

    // Closes the closeable; a failure while closing is attached to cause as suppressed.
    fun closeFinally(closeable: Closeable?, cause: Throwable?) = when {
        // A null closeable is ignored.
        closeable == null -> {
        }
        // With no earlier failure, an exception from close reaches the caller.
        cause == null -> closeable.close()
        else ->
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }
}
