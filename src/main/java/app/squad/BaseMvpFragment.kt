package app.squad

import analytics.EventDispatcher
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.appcompat.widget.Toolbar
import app.core.navigation.Dialogs
import app.core.navigation.NavigableView
import app.result2.ErrorHolder

/** The squad screen's fragment base: [Dialogs] under the names the screen uses. */
abstract class BaseMvpFragment<V : Any, P : Any> : Dialogs<V, P>(), NavigableView {

    abstract val layoutRes: Int

    override val layoutId: Int get() = layoutRes

    abstract fun getToolbar(): Toolbar?

    /** The toolbar's menu. */
    abstract fun getMenuRes(): Int

    /** The screen's title, on the collapsing toolbar and as its analytics screen. */
    abstract fun getTitleRes(): Int

    override val toolbarRes: Int get() = getTitleRes()

    override fun getTitleId(): Int = getTitleRes()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(getMenuRes(), menu)
    }

    fun showError(error: ErrorHolder, retry: () -> Unit) = showErrorState(error, retry)

    fun isViewCreated(): Boolean = view != null

    fun getScreenTracker(): EventDispatcher = eventDispatcher
}
