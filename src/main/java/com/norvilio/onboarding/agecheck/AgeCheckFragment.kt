/*
 * Age-check screen with confirm and decline buttons. Each tap first tracks an event carrying a
 * message string, then hands control to the presenter, which either moves on with goNext or ends
 * with finish.
 */
package com.norvilio.onboarding.agecheck

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import app.core.navigation.Dialogs
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding.OnboardingActions
import com.norvilio.onboarding.R
import databinding.AgeCheckBinding
import app.core.navigation.NavigableView
import uikit.R as UiKitR

@AndroidEntryPoint(Dialogs::class)
class AgeCheckFragment : Hilt_AgeCheckFragment<Any, OnboardingActions>(), NavigableView {

    // Layout and IDs

    override val layoutId: Int = R.layout.fragment_age_check

    // Event handlers

    private fun onConfirmClick(view: View) {
        showMessage(UiKitR.string.age_check_confirm)
        presenter.goNext()
    }

    private fun onDeclineClick(view: View) {
        showMessage(UiKitR.string.age_check_decline)
        presenter.finish()
    }

    // Misc

    private fun showMessage(@StringRes res: Int) {
        // The string is resolved here and passed as the single extra argument under the click
        // action id, so confirm and decline share one event id and differ only by text.
        eventDispatcher.trackFragmentEvent(this, R.id.action_click, *arrayOf(getString(res)))
    }

    // Fragment's lifecycle overrides

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = AgeCheckBinding.bind(view)

        // Listeners are set on each new view, because a recreated view has new buttons.
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.declineButton.setOnClickListener { onDeclineClick(it) }
    }

    companion object {
        private val TAG = AgeCheckFragment::class.java.canonicalName
    }
}
