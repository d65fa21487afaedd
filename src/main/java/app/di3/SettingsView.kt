/*
 * Navigable view driven by the settings presenter; it can show the store-review prompt.
 */
package app.di3

import app.core.navigation.NavigableView

interface SettingsView:NavigableView {

    fun showReviewPrompt()

}
