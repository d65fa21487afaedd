/*
 * Loads a player and the publisher's config together and pushes the result to the view.
 * combineLatest emits only once both sources have emitted, then again whenever either does, each
 * time pairing the newest values. A successful player result goes to showPlayer and a failure to
 * showError; with no view attached the value is dropped.
 */
package player

import app.core.navigation.BasePresenter
import app.home.PlayerUseCase
import app.home.PublisherResourceLoader
import app.model2.CompetitionConfig
import app.model2.PlayerEntity
import app.result.LoggingObserver
import app.result2.Result
import io.reactivex.Observable
import javax.inject.Inject

class PlayerPresenterImpl @Inject constructor(private val playerProfileUseCase: PlayerUseCase,
						  private val publisherResourceUseCase: PublisherResourceLoader) :
		BasePresenter<PlayerView>(),
		PlayerPresenter {

	/**
	 * Each call, including retries from showError, adds one more subscription.
	 */
	override fun loadPlayer(publisher: String, playerId: Long) {
		val request = Observable.combineLatest(playerProfileUseCase.observePlayer(publisher, playerId),
				publisherResourceUseCase.loadPublisherResource(publisher),
				{ playerProfile: Result<PlayerEntity>, publisherResource: CompetitionConfig -> Pair(playerProfile, publisherResource) })

		val disposable = request.subscribeWith(object : LoggingObserver<Pair<Result<PlayerEntity>, CompetitionConfig>>() {

			override fun onNext(value: Pair<Result<PlayerEntity>, CompetitionConfig>) {
				val (playerProfile, publisherResource) = value

				// The config is passed on only with a successful player result.
				when (playerProfile) {
					is Result.Success -> {
						view?.showPlayer(playerProfile.data, publisherResource)
					}
					is Result.Failure -> view?.showError(playerProfile.error)
				}
			}
		})
		addDisposable(disposable)
	}
}
