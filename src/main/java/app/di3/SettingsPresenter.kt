/*
 * Settings-screen presenter contract: loading, and handling the review prompt.
 */
package app.di3

import app.core.navigation.Presenter

interface SettingsPresenter:Presenter<SettingsView>{

    fun load()
    fun requestReview()
    fun dismissReview()

}
