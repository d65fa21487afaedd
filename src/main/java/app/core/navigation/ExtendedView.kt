/*
 * Adds a refresh-display call to the navigable view contract.
 */
package app.core.navigation

interface ExtendedView : NavigableView {

    fun showRefresh()

}
