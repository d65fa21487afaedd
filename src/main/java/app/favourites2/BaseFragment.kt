package app.favourites2

import analytics.EventDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.core.navigation.Dialogs
import app.core.navigation.NavigableView
import app.result2.ErrorHolder
import com.google.android.material.appbar.CollapsingToolbarLayout

/** The manage-favourites screen's fragment base: [Dialogs] under the names the screen uses. */
abstract class BaseFragment<V : Any, P : Any> : Dialogs<V, P>(), NavigableView {

    /** The analytics id of the screen. */
    abstract val screenId: Int

    override fun getTitleId(): Int = screenId

    fun eventDispatcher(): EventDispatcher = eventDispatcher

    fun getAppCompatActivity(fragment: Fragment): AppCompatActivity? = fragment.activity as? AppCompatActivity

    fun showFailure(error: ErrorHolder, retry: () -> Unit) = showErrorState(error, retry)

    fun CollapsingToolbarLayout.initCollapsingToolbar() = setupCollapsingToolbar(this)
}
