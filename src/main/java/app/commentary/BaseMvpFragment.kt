package app.commentary

import app.core.navigation.Dialogs

/** The commentary tab's fragment base: [Dialogs] under the names the tab uses. */
abstract class BaseMvpFragment<V : Any, P : Any> : Dialogs<V, P>() {

    abstract fun getLayoutRes(): Int

    abstract fun getTitleRes(): Int

    abstract fun getTrackingScreenId(): Int

    override val layoutId: Int get() = getLayoutRes()

    override fun getTitleId(): Int = getTitleRes()

    val isUserVisible: Boolean get() = userVisibleHint && view != null
}
