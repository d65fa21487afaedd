package app.core.navigation

import analytics.EventDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.nav.Navigator
import app.result2.ErrorHolder
import com.zhuinden.simplestack.Backstack
import javax.inject.Inject

/**
 * The screens' fragment base: it inflates [layoutId], attaches the injected presenter to the
 * view, and reaches the activity's back stack.
 */
abstract class Dialogs<V : Any, P : Any> : Fragment() {

    @Inject
    lateinit var presenter: P

    @Inject
    lateinit var eventDispatcher: EventDispatcher

    @Inject
    lateinit var navigator: Navigator

    abstract val layoutId: Int

    /** The analytics id of the screen. */
    open fun getTitleId(): Int = 0

    val backStack: Backstack?
        get() = (activity as? MvpActivity<*, *>)?.backStack()

    val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (::presenter.isInitialized) {
            @Suppress("UNCHECKED_CAST")
            (presenter as? Presenter<V>)?.onAttach(this as V, backStack)
        }
    }

    fun navigator(): Navigator = navigator

    fun navigate(key: ScreenKey<*, *>) {
        backStack?.goTo(key)
    }

    /** True when the fragment handled Back itself. */
    open fun onBackPressed(): Boolean = false

    fun applyStatusBarColor(color: Int) {
        activity?.window?.statusBarColor = color
    }

    fun showErrorDialog(error: ErrorHolder) {
        val message = when (error) {
            is ErrorHolder.IoError, is ErrorHolder.TimeoutError -> R.string.error_network
            is ErrorHolder.ApiError, is ErrorHolder.ParseError -> R.string.error_server
            else -> R.string.error_unknown
        }
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
