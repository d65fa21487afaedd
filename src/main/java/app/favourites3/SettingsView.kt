/*
 * View contract extending NavigableView that renders options, progress, error, details and header
 * from a FilterState, plus mute and visibility setters.
 */
package app.favourites3

import app.core.navigation.NavigableView
import app.favourites3.FavouritesFilterPresenter.FilterState

interface SettingsView : NavigableView {

    fun setMuted(isMuted: Boolean)

    fun showOptions(state: FilterState)

    fun showProgress(state: FilterState)

    fun showError(state: FilterState)

    fun setVisible(visible: Boolean)

    fun showDetails(state: FilterState)

    fun showHeader(state: FilterState)

}
