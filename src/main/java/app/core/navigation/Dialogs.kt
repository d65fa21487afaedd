package app.core.navigation

import analytics.EventDispatcher
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.nav.Navigator
import androidx.navigation.NavAction
import app.result2.ErrorHolder
import com.google.android.material.appbar.CollapsingToolbarLayout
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

    /** The toolbar title, 0 for none. */
    open val toolbarRes: Int get() = 0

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
        attachPresenter()
    }

    /** Screens that detach on every stop get their view back on the next start, before its load. */
    override fun onStart() {
        super.onStart()
        if (view != null) attachPresenter()
    }

    private fun attachPresenter() {
        if (::presenter.isInitialized) {
            @Suppress("UNCHECKED_CAST")
            (presenter as? Presenter<V>)?.onAttach(this as V, backStack)
        }
    }

    fun navigator(): Navigator = navigator

    fun navigate(key: ScreenKey<*, *>) {
        backStack?.goTo(key)
    }

    fun navigateTo(key: ScreenKey<*, *>) = navigate(key)

    /** The NavigableView members a screen does not use itself, as in PresenterActivity. */
    open fun navigate2(action: NavAction) = Unit

    open fun showContent() = Unit

    open fun restoreState(state: Parcelable) = Unit

    /** True when the fragment handled Back itself. */
    open fun onBackPressed(): Boolean = false

    fun applyStatusBarColor(color: Int) {
        activity?.window?.statusBarColor = color
    }

    fun setupCollapsingToolbar(collapsingToolbar: CollapsingToolbarLayout) {
        if (toolbarRes != 0) collapsingToolbar.title = getString(toolbarRes)
    }

    /** The error dialog with a Retry button that calls [retry]. */
    fun showErrorState(error: ErrorHolder, retry: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setMessage(errorMessage(error))
            .setPositiveButton(R.string.error_retry) { _, _ -> retry() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun errorMessage(error: ErrorHolder) = when (error) {
        is ErrorHolder.IoError, is ErrorHolder.TimeoutError -> R.string.error_network
        is ErrorHolder.ApiError, is ErrorHolder.ParseError -> R.string.error_server
        else -> R.string.error_unknown
    }

    fun showErrorDialog(error: ErrorHolder) {
        AlertDialog.Builder(requireContext())
            .setMessage(errorMessage(error))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
