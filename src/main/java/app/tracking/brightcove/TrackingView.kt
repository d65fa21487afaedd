/*
 * View contract for tracking data and errors; the loading hooks default to no-ops.
 */
package app.tracking.brightcove

import app.conviva.UserData
import app.core.navigation.NavigableView
import app.result2.ErrorHolder

interface TrackingView: NavigableView {
	fun showLoading() {}
	fun hideLoading() {}
	fun showError(error: ErrorHolder)
	fun showTrackingData(data: UserData)
}
