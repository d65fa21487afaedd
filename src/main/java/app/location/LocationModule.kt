package app.location

import android.content.Context
import app.home.SettingsToggleUseCase
import com.norvilio.onboarding.OnBoardingStateMachine
import com.google.android.gms.location.LocationRequest
import com.patloew.rxlocation.g_2

object LocationModule {

    fun createPresenter(locationUseCase: SettingsToggleUseCase,
                        onBoardingStateMachine: OnBoardingStateMachine,
                        rxLocation: g_2, locationRequest: LocationRequest): LocationPresenter =
        LocationPresenterImpl(locationUseCase, onBoardingStateMachine, rxLocation, locationRequest)

    /**
     * Each call builds a fresh request, and the presenter uses it unchanged for every location
     * subscription.
     */
    fun createLocationRequest(): LocationRequest =
        LocationRequest
            .c()
            .P(100)
            .O(1000L)

    /**
     * Built from the given context and handed to the presenter.
     */
    fun createRxLocation(context: Context): g_2 = g_2(context)
}
