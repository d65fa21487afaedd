package app.match.events

import app.core.navigation.Dialogs

/** The team stats tab's fragment base: [Dialogs] under the names the tab uses. */
abstract class BaseStatsFragment<V : Any, P : Any> : Dialogs<V, P>() {

    abstract val titleRes: Int

    abstract val trackingScreen: Int

    override fun getTitleId(): Int = titleRes

    fun isViewCreated(): Boolean = view != null
}
