/*
 * Routing and update-prompt callbacks that the splash presenter calls on its screen.
 */
package au.com.norvilio.splash

import app.core.navigation.NavigableView

interface SplashView : NavigableView {
    fun navigateToOnboarding()
    fun navigateToHome()
    fun showUpdateDialog()
}
