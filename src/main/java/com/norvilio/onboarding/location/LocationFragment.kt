/*
 * Onboarding screen that asks for fine-location access and leaves the decisions to a presenter.
 * Taps on continue and later only forward to the presenter's checkPermission and skipLocation.
 * observePermission supplies an RxPermissions request stream. showLocation and
 * showLocationUnavailable each log a location event through the event dispatcher, and showLocation
 * also passes the location on. The presenter is detached when the view is destroyed.
 */
package com.norvilio.onboarding.location

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.norvilio.onboarding.LayoutIds
import com.norvilio.onboarding.ViewIds
import databinding.FragmentLocationBinding
import events.Constants
import app.core.navigation.Dialogs
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import app.location.LocationPresenter
import app.location.LocationView
import io.reactivex.Observable
import app.nav.ResourceIds

/**
 * Onboarding view asking for location access.
 *
 * Action buttons are continue (checks the permission) or later (skips location).
 */
@AndroidEntryPoint(Dialogs::class)
class LocationFragment :
    Hilt_LocationFragment<LocationView, LocationPresenter>(),
    LocationView {

    override val layoutId: Int = LayoutIds.fragmentLocation

    /**
     * The clicked view is ignored; the presenter decides how the permission check proceeds.
     */
    private fun onContinueClick(view: View) {
        presenter.checkPermission()
    }

    private fun onLaterClick(view: View) {
        presenter.skipLocation()
    }

    @StringRes
    override fun getTitleId(): Int = ViewIds.locationTitle

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching follows the superclass teardown, tying the presenter to this fragment's view
        // rather than to the fragment.
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentLocationBinding.bind(view).apply {
            // Listeners are set on each view creation, because a recreated view gets a fresh
            // binding.
            continueButton.setOnClickListener { onContinueClick(it) }
            laterButton.setOnClickListener { onLaterClick(it) }
        }
    }

    /**
     * Without an attached activity the permission check is skipped and Observable.just(false) is returned,
     * so the fine-location request is only made while attached.
     */
    override fun observePermission(): Observable<Boolean> =
        activity?.let { RxPermissions(it).request(Manifest.permission.ACCESS_FINE_LOCATION) }
            ?: Observable.just(false)

    override fun showLocationUnavailable() {
        // Only the unavailable message is tracked; no location is sent.
        eventDispatcher.trackFragmentEvent(this, Constants.LOCATION_EVENT, getString(ResourceIds.locationUnavailable))
    }

    override fun showLocation(location: Location) {
        // The event is tracked before the location reaches the dispatcher.
        eventDispatcher.trackFragmentEvent(this, Constants.LOCATION_EVENT, getString(ResourceIds.locationAvailable))
        eventDispatcher.sendLocation(location)
    }

    companion object {
        private val TAG = LocationFragment::class.java.canonicalName
    }
}
