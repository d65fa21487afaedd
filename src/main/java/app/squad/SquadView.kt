/*
 * View contract that a squad presenter drives: it switches loading and content on and off, shows a
 * squad and shows an error message.
 */
package app.squad

import app.core.navigation.NavigableView
import app.model2.SquadEntity
import app.result2.ErrorHolder

interface SquadView : NavigableView {

	fun setLoading(isLoading: Boolean)

	fun showSquad(squad: SquadEntity)

	fun showMessage(errorHolder: ErrorHolder)

	fun hideContent()

	fun hideLoading()

	fun showContent2()
}
