package app.match.timeline

import analytics.EventDispatcher
import app.core.navigation.Dialogs

/** The match summary tab's fragment base: [Dialogs] under the names the tab uses. */
abstract class BaseTimelineFragment<V : Any, P : Any> : Dialogs<V, P>() {

	abstract fun titleRes(): Int

	abstract fun screenId(): Int

	abstract fun layoutRes(): Int

	override val layoutId: Int get() = layoutRes()

	override fun getTitleId(): Int = titleRes()

	fun presenter(): P = presenter

	fun eventTracker(): EventDispatcher = eventDispatcher

	fun isScreenActive(): Boolean = view != null

	/** Removes the restricted live-score notice; the summary overrides it. */
	open fun hideRestrictedLiveScoreNotice() = Unit

	open fun onRefresh() = Unit

	open fun showRefresh() = Unit
}
