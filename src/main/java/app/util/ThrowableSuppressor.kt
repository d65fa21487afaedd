/*
 * Attaches one throwable to another as suppressed through a reflectively looked-up addSuppressed
 * method, doing nothing if the lookup found none. A separate overridable factory returns a new
 * ThreadLocalRandomSource.
 */
package app.util

import java.lang.reflect.Method
import ui.RandomSource
import ui.ThreadLocalRandomSource

open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // The lookup runs once, when ThrowableMethods is first accessed; a null method makes this
        // call a no-op.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    // Throwable's suppression methods, resolved by reflection.
    private object ThrowableMethods {
        /**
         * Matches on the name and a single Throwable parameter; Class.methods lists public methods
         * only.
         */
        val addSuppressedMethod: Method? = Throwable::class.java.methods
                .firstOrNull { method ->
                    method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java
                }

        val getSuppressedMethod: Method? = Throwable::class.java.methods
                .firstOrNull { method ->
                    method.name == "getSuppressed"
                }
    }

    open fun createRecorder(): RandomSource {
        return ThreadLocalRandomSource()
    }
}
