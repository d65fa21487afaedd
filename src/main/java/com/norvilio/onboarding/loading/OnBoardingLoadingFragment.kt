/*
 * A dialog-based onboarding loading screen that supplies only its layout and registers no actions.
 */
package com.norvilio.onboarding.loading

import app.core.navigation.Dialogs
import com.norvilio.onboarding.LayoutIds
import app.core.navigation.NavigableView

/**
 * Onboarding loading view.
 *
 * No action available.
 */
class OnBoardingLoadingFragment : Dialogs<Any, Any>(), NavigableView {

    /**
     * Layout inflated for this screen, from the onboarding layout id table.
     */
    override val layoutId: Int = LayoutIds.fragmentOnBoardingLoading

    companion object {
        private val TAG = OnBoardingLoadingFragment::class.java.canonicalName
    }
}
