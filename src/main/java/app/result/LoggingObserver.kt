/*
 * Observer base that ignores completion and passes every error to Logger.d; @CallSuper requires
 * overrides of onError to call super.
 */
package app.result

import androidx.annotation.CallSuper
import app.logging.Logger
import reactive.BaseObserver

abstract class LoggingObserver<T> : BaseObserver<T>() {

    override fun onComplete() = Unit

    @CallSuper
    override fun onError(throwable: Throwable) {
        Logger.d(throwable, "onError")
    }

}
