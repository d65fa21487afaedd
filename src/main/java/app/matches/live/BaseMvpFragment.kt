package app.matches.live

import app.core.navigation.Dialogs
import app.core.navigation.NavigableView
import app.result2.ErrorHolder

/** The fixture list's fragment base: [Dialogs] under the names the list uses. */
abstract class BaseMvpFragment<V : Any, P : Any> : Dialogs<V, P>(), NavigableView {

    abstract val layoutResId: Int

    abstract val titleResId: Int

    override val layoutId: Int get() = layoutResId

    override fun getTitleId(): Int = titleResId

    val isViewAttached: Boolean get() = view != null

    fun showErrorWithRetry(error: ErrorHolder, retry: () -> Unit) = showErrorState(error, retry)
}
