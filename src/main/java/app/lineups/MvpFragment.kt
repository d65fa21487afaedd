package app.lineups

import analytics.EventDispatcher
import app.core.navigation.Dialogs

/** The lineups tab's fragment base: [Dialogs] under the names the tab uses. */
abstract class MvpFragment<V : Any, P : Any> : Dialogs<V, P>() {

    abstract val titleRes: Int

    abstract val trackingId: Int

    override fun getTitleId(): Int = titleRes

    val tracker: EventDispatcher get() = eventDispatcher

    fun isViewReady(): Boolean = view != null
}
