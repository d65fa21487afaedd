/*
 * The contract HomeFragment calls: load on start, resume on resume, select for toggles.
 */
package app.home2

import app.core.navigation.Presenter
import app.model2.PreferenceSetting

interface HomePresenter : Presenter<HomeView> {
    fun load()
    fun resume()
    fun retryLogin()
    fun select(entity: PreferenceSetting)
}
