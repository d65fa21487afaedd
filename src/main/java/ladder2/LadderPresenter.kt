/*
 * Presenter contract for the standings screen: load, reload, filter change by id, and three filter
 * modes.
 */
package ladder2

import app.core.navigation.Presenter

interface LadderPresenter : Presenter<LadderView> {

	enum class FilterMode {
		BASIC, ADVANCED, FORM
	}

	fun load()

	fun reload()

	fun onFilterChanged(id: Int)
}
