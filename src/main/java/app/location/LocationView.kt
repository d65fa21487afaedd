package app.location

import android.location.Location
import app.core.navigation.NavigableView
import og.q_2

interface LocationView : NavigableView {
    /**
     * Each emitted value decides the path: true subscribes to location, false skips.
     */
    fun observePermission(): q_2<Boolean>
    fun showLocationUnavailable()
    fun showLocation(location: Location)
}
