package app.ui.common

import app.core.navigation.BasePresenter
import app.core.navigation.NavigableView
import app.result.LoggingObserver
import app.result.Visibility
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class LoadingStateBinder<V : NavigableView> : BasePresenter<V>() {

    /**
     * True as soon as any one of the combined states is HIDE.
     */
    private object AnyHiddenMatcher : Function1<Array<Any>, Boolean> {
        override fun invoke(loadingStates: Array<Any>): Boolean =
                loadingStates.any { it == LoadingState.HIDE }
    }

    /**
     * Combines all subjects' states. The subscription is tied to this presenter through
     * addDisposable.
     */
    protected fun bindLoadingStates(vararg subjects: PublishSubject<LoadingState>) {
        addDisposable(Observable.combineLatest(subjects, AnyHiddenMatcher::invoke)
                .subscribeWith(object : LoggingObserver<Boolean>() {
                    override fun onNext(hidden: Boolean) {
                        if (hidden) {
                            // Runs whenever at least one subject currently reports HIDE.
                            showLoading()
                        } else {
                            hideLoading()
                        }
                    }
                }))
    }

    protected abstract fun showLoading()
    protected abstract fun hideLoading()

    /**
     * Follows the same inverted naming as [bindLoadingStates]: HIDE calls showLoading2, SHOW
     * calls hideLoading2. The subscription is tied to this presenter through addDisposable.
     */
    protected fun bindVisibility(subject: Observable<Visibility>) {
        addDisposable(subject.subscribeWith(object : LoggingObserver<Visibility>() {
            override fun onNext(visibility: Visibility) {
                if (visibility == Visibility.HIDE) showLoading2() else hideLoading2()
            }
        }))
    }

    protected open fun showLoading2() {}
    protected open fun hideLoading2() {}

    /** One loading subject, read as bindLoadingStates reads them: HIDE calls showLoading. */
    protected fun bindLoadingState(subject: PublishSubject<LoadingState>) = bindLoadingStates(subject)

    /** The list state: HIDE calls onStart and SHOW calls onStop, in the same inverted sense. */
    protected fun bindViewState(subject: Observable<Visibility>) {
        addDisposable(subject.subscribe { if (it == Visibility.HIDE) onStart() else onStop() })
    }

    protected open fun onStart() {}
    protected open fun onStop() {}
}
