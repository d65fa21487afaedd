package login

import app.core.navigation.BasePresenter
import app.result.Visibility
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * A presenter whose screen shows a loading state: each SHOW on the observed subject calls
 * [onShowState], each HIDE calls [onHideState].
 */
abstract class VisibilityPresenter<V> : BasePresenter<V>() {

    private var state: Observable<Visibility>? = null
    private var following: Disposable? = null

    /** Follows [subject] for as long as a view is attached, from the next attach on. */
    fun observeState(subject: Observable<Visibility>) {
        state = subject
    }

    override fun onAttach(view: V, restoredBackStack: com.zhuinden.simplestack.Backstack?) {
        super.onAttach(view, restoredBackStack)
        following?.dispose()
        following = state?.subscribe { if (it == Visibility.SHOW) onShowState() else onHideState() }
        following?.let { addDisposable(it) }
    }

    open fun onShowState() = Unit

    open fun onHideState() = Unit
}
