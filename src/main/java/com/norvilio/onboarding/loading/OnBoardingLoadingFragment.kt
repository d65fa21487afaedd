package com.norvilio.onboarding.loading

import app.core.navigation.Dialogs
import com.norvilio.onboarding.LayoutIds
import app.core.navigation.NavigableView
import android.os.Parcelable
import androidx.navigation.NavAction

/**
 * Onboarding loading view.
 *
 * No action available.
 */
class OnBoardingLoadingFragment : Dialogs<Any, Any>(), NavigableView {

    /**
     * Supplies only its layout; this fragment adds no behaviour of its own beyond BaseFragment.
     */
    override val layoutId: Int = LayoutIds.fragmentOnBoardingLoading

    // The nav graph's host drives the screens; this screen has no actions.
    override fun navigate2(action: NavAction) = Unit

    override fun showContent() = Unit

    override fun restoreState(state: Parcelable) = Unit

    companion object {
        private val TAG = OnBoardingLoadingFragment::class.java.canonicalName
    }
}
