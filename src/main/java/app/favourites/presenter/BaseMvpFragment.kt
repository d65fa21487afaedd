package app.favourites.presenter

import app.core.navigation.Dialogs
import app.core.navigation.NavigableView

/** The season's player stats tab's fragment base: [Dialogs] under the names the tab uses. */
abstract class BaseMvpFragment<V : Any, P : Any> : Dialogs<V, P>(), NavigableView {

    abstract fun getLayoutResId(): Int

    abstract fun getScreenId(): Int

    override val layoutId: Int get() = getLayoutResId()

    override fun getTitleId(): Int = getScreenId()

    fun isViewCreated(): Boolean = view != null
}
