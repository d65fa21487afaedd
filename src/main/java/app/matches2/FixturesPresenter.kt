/*
 * Presenter bound to a FixturesView, adding only a load entry point.
 */
package app.matches2

import app.core.navigation.Presenter

interface FixturesPresenter : Presenter<FixturesView> {
    fun load()
}
