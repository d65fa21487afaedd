/*
 * Single-value observer base that passes every error to Logger.d; @CallSuper requires overrides to
 * call super.
 */
package app.result

import androidx.annotation.CallSuper
import app.logging.Logger
import reactive.BaseSingleObserver

abstract class LoggingSingleObserver<T> : BaseSingleObserver<T>() {

    @CallSuper
    override fun onError(throwable: Throwable) {
        Logger.d(throwable, "onError")
    }

}
