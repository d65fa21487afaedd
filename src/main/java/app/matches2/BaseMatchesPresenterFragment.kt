/*
 * Maps the layout, title and error hooks of Dialogs onto the function names the matches tab's
 * fragments implement.
 */
package app.matches2

import androidx.appcompat.widget.Toolbar
import app.core.navigation.Dialogs
import app.core.navigation.NavigableView
import app.result2.ErrorHolder

/** The matches tab's fragment base: [Dialogs] under the names the tab uses. */
abstract class BaseMatchesPresenterFragment<V : Any, P : Any> : Dialogs<V, P>(), NavigableView {

    abstract fun getLayoutRes(): Int

    abstract fun getToolbar(): Toolbar?

    abstract fun getScreenTitle(): Int

    /**
     * Calls getLayoutRes on every read rather than caching the value.
     */
    override val layoutId: Int get() = getLayoutRes()

    override fun getTitleId(): Int = getScreenTitle()

    /**
     * Passes the error and the retry callback straight to showErrorState.
     */
    fun handleError(error: ErrorHolder, retry: () -> Unit) = showErrorState(error, retry)
}
