/*
 * Presenter contract for the location step: checking permission and skipping.
 */
package app.location

import app.core.navigation.Presenter

interface LocationPresenter : Presenter<LocationView> {
    fun checkPermission()
    fun skipLocation()
}
