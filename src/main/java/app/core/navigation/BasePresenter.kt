package app.core.navigation

import app.result.Visibility
import com.zhuinden.simplestack.Backstack
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds the attached view and the subscriptions made for it; detaching drops the view and
 * disposes of the subscriptions.
 */
abstract class BasePresenter<V> {

    var view: V? = null
        private set

    private val disposables = CompositeDisposable()

    open fun onAttach(view: V, restoredBackStack: Backstack?) {
        this.view = view
    }

    open fun onDetach() {
        view = null
        disposables.clear()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun Disposable.disposeOnDetach() = addDisposable(this)

    open fun showProgress() = Unit

    open fun hideProgress() = Unit

    /** Drives showProgress/hideProgress from a loading-state stream for the presenter's life. */
    fun observeLoading(loadingState: Observable<Visibility>) {
        addDisposable(loadingState.subscribe {
            when (it) {
                Visibility.SHOW -> showProgress()
                Visibility.HIDE -> hideProgress()
            }
        })
    }

    private var visibility: Disposable? = null

    /** Follows a loading subject from now on: SHOW calls [onPause], HIDE calls [onResume]. */
    fun resetSubject(subject: Observable<Visibility>) {
        visibility?.dispose()
        visibility = subject.subscribe { if (it == Visibility.SHOW) onPause() else onResume() }.also { addDisposable(it) }
    }

    open fun onPause() = Unit

    open fun onResume() = Unit
}
