package app.season

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.core.navigation.Dialogs
import app.core.navigation.NavigableView

/** The season summary's fragment base: [Dialogs] under the names the screen uses. */
abstract class MvpFragment<V : Any, P : Any> : Dialogs<V, P>(), NavigableView {

    abstract fun getToolbar(): Toolbar?

    abstract fun getTitleRes(): Int

    override val toolbarRes: Int get() = getTitleRes()

    fun getHostActivity(fragment: Fragment): AppCompatActivity? = fragment.activity as? AppCompatActivity

    /** The summary has no refresh indicator of its own. */
    open fun showRefresh() = Unit
}
