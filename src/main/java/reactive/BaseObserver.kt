package reactive

import io.reactivex.observers.DisposableObserver

/**
 * A disposable observer whose items arrive in [onValue], unless a subclass overrides onNext.
 */
abstract class BaseObserver<T> : DisposableObserver<T>() {

    override fun onNext(t: T & Any) = onValue(t)

    open fun onValue(t: T) = Unit
}
