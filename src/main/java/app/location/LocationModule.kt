/*
 * Supplies the location screen's dependencies to Hilt at fragment level: a presenter wired to the
 * settings use case, the onboarding state machine, RxLocation and a location request built here.
 * None of the providers is scoped, so every injection builds a fresh object.
 */
package app.location

import android.content.Context
import app.home.SettingsToggleUseCase
import com.norvilio.onboarding.OnBoardingStateMachine
import com.google.android.gms.location.LocationRequest
import com.patloew.rxlocation.RxLocation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(FragmentComponent::class)
object LocationModule {

    @Provides
    fun createPresenter(locationUseCase: SettingsToggleUseCase,
                        onBoardingStateMachine: OnBoardingStateMachine,
                        rxLocation: RxLocation, locationRequest: LocationRequest): LocationPresenter =
        LocationPresenterImpl(locationUseCase, onBoardingStateMachine, rxLocation, locationRequest)

    /**
     * The interval is in milliseconds, so updates are asked for about once per second.
     */
    @Provides
    fun createLocationRequest(): LocationRequest =
        LocationRequest
            .create()
            .setPriority(100)
            .setInterval(1000L)

    /**
     * Takes the application context, not a fragment or activity context.
     */
    @Provides
    fun createRxLocation(@ApplicationContext context: Context): RxLocation = RxLocation(context)
}
