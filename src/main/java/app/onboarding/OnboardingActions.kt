package app.onboarding

import app.core.navigation.Presenter

/**
 * User actions from the onboarding screens, with an untyped view.
 */
interface OnboardingActions : Presenter<Any> {

    fun goNext()
    fun finish()
}
