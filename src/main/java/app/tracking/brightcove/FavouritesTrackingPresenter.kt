/*
 * Feeds a tracking view with viewer identifiers, favourite team names and a subscriber-type
 * marker. It also stores video progress keyed by the id passed to loadContent. loadContent should
 * run first, because saveProgress and stopTracking use the stored contentId, which starts empty.
 */
package app.tracking.brightcove

import app.conviva.UserData
import app.core.navigation.BasePresenter
import app.home.PreferredUserIdUseCase
import app.home.UserIdentifiersUseCase
import app.model2.FavouriteEntity
import app.progress.VideoProgressInteractor
import app.result.LoggingObserver
import app.result.ResultObserver
import app.result2.ErrorHolder
import auth2.LinkedIdsEntity
import favourites.FavouritesUseCase
import io.reactivex.Observable

open class FavouritesTrackingPresenter<V : TrackingView>(
	private val favouritesUseCase: FavouritesUseCase,
	private val idForTrackingUseCase: PreferredUserIdUseCase,
	private val telstraMobileIdsUseCase: UserIdentifiersUseCase,
	private val videoProgressUseCase: VideoProgressInteractor
) : BasePresenter<V>(), TrackingPresenter<V> {

	private var progress = 0
	private var contentId = ""

	override fun saveProgress(progress: Int) {
		videoProgressUseCase.saveProgress(contentId, progress).subscribe()
	}

	override fun loadContent(id: String) {
		contentId = id
		addDisposable(videoProgressUseCase.getProgress(id)
			.subscribe({ progress = it }, { progress = 0 }))
	}

	override fun loadFavourites() {
		// combineLatest pairs the preferred user id with the linked user id. It re-sends a Viewer
		// each time either side emits, once both have emitted.
		addDisposable(
			Observable.combineLatest(
				idForTrackingUseCase.preferredUserIds(),
				telstraMobileIdsUseCase.loadIdentifiers().toObservable(),
				{ idForTracking: String, telstraMobileIds: LinkedIdsEntity -> idForTracking to telstraMobileIds.userId })
			.subscribeWith(object : LoggingObserver<Pair<String, String>>() {
				override fun onNext(data: Pair<String, String>) {
					view?.showTrackingData(UserData.Viewer(data.first, data.second))
				}
			}))

		addDisposable(favouritesUseCase.getFavouriteTeamsState()
			.subscribeWith(object : ResultObserver<List<FavouriteEntity>>() {
				override fun onValueReceived(data: List<FavouriteEntity>) {
					// Only flagged entries count: teams A and B give "A, B, ", and an empty or
					// fully unflagged list still sends an empty string.
					val favouriteTeams: List<FavouriteEntity> = data.filter { it.isFavourite }
					var teams = ""
					favouriteTeams.forEach {
						teams += "${it.footballEntity.name}, "
					}
					view?.showTrackingData(UserData.FavouriteTeam(teams))
				}

				// Failures are ignored, so no favourite-team data reaches the view.
				override fun onFailure(error: ErrorHolder) {}
			}))

		// Sent right after both subscriptions are set up, without waiting for their data.
		view?.showTrackingData(
			UserData.SubscriberType()
		)
	}

	override fun stopTracking() {
		videoProgressUseCase.deleteProgress(contentId).subscribe()
	}
}
