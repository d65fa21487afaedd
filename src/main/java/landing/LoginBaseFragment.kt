package landing

import android.content.Context
import android.os.Parcelable
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import androidx.navigation.fragment.NavHostFragment
import app.core.navigation.Dialogs
import app.core.navigation.NavigableView

/**
 * The base of the login flow's screens, which live in the login activity's navigation graph:
 * analytics ids, the presenter, error messages and the keyboard.
 */
abstract class LoginBaseFragment<V : Any, P : Any> : Dialogs<V, P>(), NavigableView {

    /** The analytics event sent when the screen resumes, 0 for none. */
    open val eventId: Int get() = 0

    /** The analytics screen id, 0 for none. */
    open val screenId: Int get() = 0

    fun presenter(): P = presenter

    fun findAppCompatActivity(fragment: Fragment): AppCompatActivity? = fragment.activity as? AppCompatActivity

    fun hideKeyboard() {
        val target = view ?: return
        (target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(target.windowToken, 0)
    }

    fun showErrorMessage(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun showErrorMessageRes(messageRes: Int) = showErrorMessage(getString(messageRes))

    override fun navigate2(action: NavAction) {
        NavHostFragment.findNavController(this).navigate(action.destinationId, action.defaultArguments, action.navOptions)
    }

    override fun showContent() = Unit

    override fun restoreState(state: Parcelable) = Unit
}
