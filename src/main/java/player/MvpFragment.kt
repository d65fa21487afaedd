package player

import androidx.appcompat.app.AppCompatActivity
import app.core.navigation.Dialogs
import app.core.navigation.NavigableView
import app.result2.ErrorHolder
import com.google.android.material.appbar.CollapsingToolbarLayout

/** The player screen's fragment base: [Dialogs] under the names the screen uses. */
abstract class MvpFragment<V : Any, P : Any> : Dialogs<V, P>(), NavigableView {

    fun showErrorWithRetry(error: ErrorHolder, retry: () -> Unit) = showErrorState(error, retry)

    /** Tints the status bar with the publisher's colour. */
    fun setThemeColor(color: Int) = applyStatusBarColor(color)

    fun asAppCompatActivity(): AppCompatActivity? = appCompatActivity

    fun CollapsingToolbarLayout.setUpToolbar() = setupCollapsingToolbar(this)
}
