/*
 * Drives the team stat screen. loadTeamStats opens a ranking stream for one competition and stat
 * type, and separately fetches the active season to report its short competition name. onRetry
 * pushes into seasonSubject, which restarts the ranking fetch inside the same subscription.
 * loadingState collects SHOW and HIDE and is handed to observeLoading at construction.
 * showProgress and hideProgress forward to the view.
 */
package teamstats

import app.core.navigation.BasePresenter
import app.home.FootballItemUseCase
import app.leaders.FootballStatsRanking
import app.model2.ActiveSeasonEntity
import app.result.LoggingSingleObserver
import app.result.ResultObserver
import app.result.Visibility
import app.result2.ErrorHolder
import app.stats.entity.SeasonTeamStatEntity
import app.stats.entity.TeamStatType
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class TeamStatPresenter @Inject constructor(
		private val getTeamStatUseCase: FootballStatsRanking,
		private val getActiveSeasonUseCase: FootballItemUseCase
) : BasePresenter<TeamStatView>(), TeamStatContract {

	/**
	 * Fed by onRetry; each value restarts the ranking stream in loadTeamStats. Its value is discarded.
	 */
	private val seasonSubject = PublishSubject.create<Unit>()

	private val loadingState = PublishSubject.create<Visibility>()

	override fun hideProgress() {
		view?.hideLoading()
	}

	override fun showProgress() {
		view?.showLoading()
	}

	init {
		observeLoading(loadingState)
	}

	override fun loadTeamStats(footballId: Long, statsType: TeamStatType) {
		// Shows the spinner before anything is subscribed; loadingState sends SHOW again on
		// subscribe.
		view?.showLoading()
		// Each seasonSubject value starts the ranking stream again, so a retry fetches anew.
		val subscription = seasonSubject.startWith(Unit)
				.switchMap { getTeamStatUseCase.observeRanking(footballId, statsType) }
				.doOnSubscribe { loadingState.onNext(Visibility.SHOW) }
				.subscribeWith(
						object : ResultObserver<List<SeasonTeamStatEntity>>() {
							// Both this and onFailure end with HIDE, so the spinner stops after
							// data arrives or after an error.
							override fun onValueReceived(
								data: List<SeasonTeamStatEntity>
							) {
								view?.showStats(data)
								loadingState.onNext(Visibility.HIDE)
							}

							override fun onFailure(error: ErrorHolder) {
								view?.showError(error)
								loadingState.onNext(Visibility.HIDE)
							}
						}
				)
		addDisposable(subscription)
		// Runs alongside the ranking stream and only passes the name to the view; onRetry does not
		// run it again.
		val seasonSubscription = getActiveSeasonUseCase
				.findItem(footballId)
				.subscribeWith(
						object : LoggingSingleObserver<ActiveSeasonEntity>() {
							override fun onSuccess(
								activeSeasonEntity: ActiveSeasonEntity
							) {
								view
									?.showFootballName(
											activeSeasonEntity
												.competitionShortName
									)
							}

						}
				)
		addDisposable(seasonSubscription)
	}

	override fun onRetry() {
		// PublishSubject drops this value if loadTeamStats has not subscribed yet, so a retry
		// before loading does nothing.
		seasonSubject.onNext(Unit)
	}

}
