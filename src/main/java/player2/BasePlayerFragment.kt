package player2

import app.core.navigation.Dialogs
import app.core.navigation.NavigableView
import app.result2.ErrorHolder

/** The player profile tab's fragment base: [Dialogs] under the names the tab uses. */
abstract class BasePlayerFragment<V : Any, P : Any> : Dialogs<V, P>(), NavigableView {

    /** The text shown when there is nothing to list. */
    abstract val emptyStateLayoutId: Int

    abstract fun getTitleRes(): Int

    override fun getTitleId(): Int = getTitleRes()

    fun showErrorWithRetry(error: ErrorHolder, retry: () -> Unit) = showErrorState(error, retry)

    fun isViewActive(): Boolean = view != null
}
