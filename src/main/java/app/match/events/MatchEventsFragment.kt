package app.match.events

import app.core.navigation.Dialogs

/** The player stats tab's fragment base: [Dialogs] under the names the tab uses. */
abstract class MatchEventsFragment<V : Any, P : Any> : Dialogs<V, P>() {

    abstract val titleRes: Int

    abstract val trackingId: Int

    override fun getTitleId(): Int = titleRes

    fun isScreenReady(): Boolean = view != null
}
