package app.matches2

import android.os.Parcelable
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavAction
import app.core.navigation.Dialogs
import app.core.navigation.NavigableView
import app.matches.showRetryDialog
import app.result2.ErrorHolder
import com.google.android.material.appbar.CollapsingToolbarLayout

/** The matches tab's fragment base: [Dialogs] under the names the tab uses. */
abstract class BaseMatchesPresenterFragment<V : Any, P : Any> : Dialogs<V, P>(), NavigableView {

    abstract fun getLayoutRes(): Int

    abstract fun getToolbar(): Toolbar?

    abstract fun getScreenTitle(): Int

    override val layoutId: Int get() = getLayoutRes()

    override fun getTitleId(): Int = getScreenTitle()

    /** The collapsing bar shows the screen's title. */
    fun setupCollapsingToolbar(toolbarLayout: CollapsingToolbarLayout) {
        toolbarLayout.title = getString(getScreenTitle())
    }

    fun handleError(error: ErrorHolder, retry: () -> Unit) = showRetryDialog(error, retry)

    open fun showError(error: ErrorHolder) = handleError(error) {}

    override fun navigate2(action: NavAction) = Unit

    override fun showContent() = Unit

    override fun restoreState(state: Parcelable) = Unit
}
