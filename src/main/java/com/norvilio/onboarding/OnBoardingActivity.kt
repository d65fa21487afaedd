package com.norvilio.onboarding

import android.os.Bundle
import androidx.navigation.NavAction
import androidx.navigation.fragment.NavHostFragment
import common.R as CommonR
import databinding.OnBoardingBinding
import app.ui.extensions2.loadDrawableRes
import app.core.navigation.NavigationActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import onboarding.state.OnBoardingSettingsUpdater

@AndroidEntryPoint(NavigationActivity::class)
class OnBoardingActivity : Hilt_OnBoardingActivity<OnBoardingViewState, OnBoardingView>(), OnBoardingViewState {

    @Inject
    lateinit var settingsUpdater: OnBoardingSettingsUpdater

    // Layout and IDs

    override val layoutId: Int = R.id.onboarding_nav_host

    // Nav

    private var pendingAction: NavAction? = null

    override fun navigate2(action: NavAction) {
        // Dismiss and back end the activity after updating the onboarding settings; every other
        // destination goes through the nav controller.
        when (action.destinationId) {
            R.id.action_dismiss -> {
                settingsUpdater.completeOnboarding(false)
                finish()
            }
            R.id.action_back -> {
                settingsUpdater.restartOnboarding()
                finish()
            }
            else -> {
                // A state that comes while the screen is stopped (the login flow on top of it
                // skips onboarding as it closes) waits until it starts again: until then its
                // fragments ignore navigation.
                if (supportFragmentManager.isStateSaved) {
                    pendingAction = action
                    return
                }
                // The current destination is popped first, so the next screen replaces it rather
                // than stacking on top of it.
                navController.popBackStack()
                super.navigate2(action)
            }
        }
    }

    // Activity lifecycle overrides

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val binding = OnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (bundle == null) {
            // The nav host holding the onboarding graph; after a re-creation the fragment manager restores it.
            val host = NavHostFragment.create(R.xml.onboarding_nav)
            supportFragmentManager.beginTransaction()
                .replace(R.id.onboarding_nav_host, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }

        binding.imgOnboardingBg.loadDrawableRes(CommonR.drawable.onboarding_background)

        presenter.load()
    }

    override fun onStart() {
        super.onStart()
        pendingAction?.let { pendingAction = null; navigate2(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached here, the counterpart to load() in onCreate.
        presenter.onDetach()
    }
}
