package reactive

import io.reactivex.observers.DisposableSingleObserver

/**
 * A disposable single observer, so a subscription can be added to a presenter's disposables.
 */
abstract class BaseSingleObserver<T> : DisposableSingleObserver<T>()
