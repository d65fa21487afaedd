/*
 * Contract the fragment calls: load on view creation, refresh on pull-to-refresh.
 */
package app.favourites.presenter

import app.core.navigation.Presenter

interface MatchDetailPresenter : Presenter<MatchDetailView> {
    fun load()
    fun refresh()
}
