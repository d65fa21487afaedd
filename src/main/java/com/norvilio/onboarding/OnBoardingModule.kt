/*
 * Binds the onboarding host's presenter in the activity component and two screen presenters in the
 * fragment component. Screens can therefore inject the activity's binding, but the activity cannot
 * inject theirs.
 */
package com.norvilio.onboarding

import app.onboarding.OnboardingActions
import app.onboarding.OnboardingPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import favourites.OnboardingFavouritesPresenter
import favourites.OnboardingFavouritesPresenterImpl

/** The onboarding activity's presenter. */
@Module
@InstallIn(ActivityComponent::class)
abstract class OnBoardingModule {
    @Binds
    abstract fun onBoardingPresenter(impl: OnBoardingPresenter): OnBoardingView
}

/** The presenters of the onboarding screens (location's comes from app.location.LocationModule). */
@Module
@InstallIn(FragmentComponent::class)
abstract class OnBoardingScreensModule {
    /**
     * OnboardingPresenter from app.onboarding is a different type from the same-package
     * OnBoardingPresenter bound above.
     */
    @Binds
    abstract fun ageCheckPresenter(impl: OnboardingPresenter): OnboardingActions

    @Binds
    abstract fun favouritesPresenter(impl: OnboardingFavouritesPresenterImpl): OnboardingFavouritesPresenter
}
