/*
 * Contract for the splash presenter: load() starts the startup checks that drive SplashView.
 */
package au.com.norvilio.splash

import app.core.navigation.Presenter

interface SplashPresenter :
    Presenter<SplashView> {
    fun load()
}
