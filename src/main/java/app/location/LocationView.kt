/*
 * View side of the location step: it emits permission results and shows the lookup outcome.
 */
package app.location

import android.location.Location
import app.core.navigation.NavigableView
import io.reactivex.Observable

interface LocationView : NavigableView {
    fun observePermission(): Observable<Boolean>
    fun showLocationUnavailable()
    fun showLocation(location: Location)
}
