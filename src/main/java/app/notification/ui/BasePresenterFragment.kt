package app.notification.ui

import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import analytics.EventDispatcher
import app.core.navigation.Dialogs
import app.core.navigation.NavigableView
import app.core.navigation.ScreenKey

/**
 * The base of the settings and notification screens: the screen title (shown in the collapsing
 * toolbar), analytics and the presenter in the call forms these screens use; a screen key handed
 * to restoreState is opened on top.
 */
abstract class BasePresenterFragment<V : Any, P : Any> : Dialogs<V, P>(), NavigableView {

    /** The screen's title and analytics id, 0 for none. */
    open val screenTitle: Int get() = 0

    override val toolbarRes: Int get() = screenTitle

    fun presenter(): P = presenter

    fun analytics(): EventDispatcher = eventDispatcher

    fun appCompatActivity(fragment: Fragment): AppCompatActivity? = fragment.activity as? AppCompatActivity

    override fun restoreState(state: Parcelable) = navigate(state as ScreenKey<*, *>)
}
