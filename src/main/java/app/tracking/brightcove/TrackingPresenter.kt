/*
 * Presenter contract for video tracking screens; onStart defaults to doing nothing.
 */
package app.tracking.brightcove

interface TrackingPresenter<V : TrackingView> : app.core.navigation.Presenter<V>{
	fun onStart() {}
	fun loadContent(id: String)
	fun loadFavourites()
	fun stopTracking()
	fun saveProgress(progress: Int)
}
