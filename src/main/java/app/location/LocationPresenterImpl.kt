/*
 * Drives the location onboarding step from the view's permission stream: a grant starts location
 * updates and a denial takes the skip path. Both paths switch adult ads through the settings use
 * case and send a UI state to the onboarding state machine. Subscriptions are handed to the base
 * presenter's disposables.
 */
package app.location

import android.annotation.SuppressLint
import com.google.android.gms.location.LocationRequest
import app.core.navigation.BasePresenter
import app.home.SettingsToggleUseCase
import app.state.UiState
import app.ui.extensions2.subscribeWithCallbacks
import com.norvilio.onboarding.OnBoardingStateMachine
import com.patloew.rxlocation.RxLocation

class LocationPresenterImpl(private val locationUseCase: SettingsToggleUseCase,
                            private val onBoardingStateMachine: OnBoardingStateMachine,
                            private val rxLocation: RxLocation,
                            private val locationRequest: LocationRequest) :
    BasePresenter<LocationView>(),
    LocationPresenter {

    override fun checkPermission() {
        // Does nothing while no view is attached, and every emission is handled, not just the
        // first.
        view?.observePermission()?.let {
            it.subscribe { permissionGiven ->
                if (permissionGiven) {
                    subscribeLocationUpdates()
                } else {
                    skipLocation()
                }
            }?.let { disposable -> addDisposable(disposable) }
        }
    }

    /**
     * Reached only after the view reports the permission as granted.
     */
    @SuppressLint("MissingPermission")
    private fun subscribeLocationUpdates() {
        addDisposable(rxLocation.location().updates(locationRequest)
            .subscribeWithCallbacks({ loc ->
                view?.showLocation(loc)
                locationUseCase.enableAdultAds()
                // Runs on each location update, so ads are re-enabled and Idle is sent again every
                // time.
                onBoardingStateMachine.handleAction(UiState.Idle)
            }))
    }

    override fun skipLocation() {
        view?.showLocationUnavailable()
        locationUseCase.disableAdultAds()
        onBoardingStateMachine.handleAction(UiState.Refreshing)
    }
}
