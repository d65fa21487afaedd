/*
 * Onboarding presenter contract: move to the next step or finish the flow.
 */
package app.onboarding

import app.core.navigation.NavigableView
import app.core.navigation.Presenter

interface OnboardingActions : Presenter<NavigableView> {

    fun goNext()
    fun finish()
}
