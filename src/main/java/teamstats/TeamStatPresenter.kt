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
import og.q_2
import oh.b_2

class TeamStatPresenter(
		private val getTeamStatUseCase: FootballStatsRanking,
		private val getActiveSeasonUseCase: FootballItemUseCase
) : BasePresenter<TeamStatView>(), TeamStatContract {

	/**
	 * Fed by onRetry and paired with the ranking stream in loadTeamStats. Its value is discarded.
	 */
	private val seasonSubject = b_2.a1<Unit>()

	private val loadingState = b_2.a1<Visibility>()

	override fun hideProgress() {
		attachedView()?.hideLoading()
	}

	override fun showProgress() {
		attachedView()?.showLoading()
	}

	/**
	 * Registered once for the presenter's lifetime, not per load.
	 */
	init {
		observeLoading(loadingState)
	}

	override fun loadTeamStats(footballId: Long, statsType: TeamStatType) {
		// Shows loading right away, before loadingState emits.
		attachedView()?.showLoading()
		val subscription = q_2
				.n(
						seasonSubject.C0(Unit),
						getTeamStatUseCase.observeRanking(footballId, statsType)
				) {
					// The seasonSubject value is ignored, so only the ranking result reaches the
					// observer.
					_, result -> result
				}
				.K { loadingState.b(Visibility.SHOW) }
				.I0(
						object : ResultObserver<List<SeasonTeamStatEntity>>() {
							override fun onValueReceived(
								data: List<SeasonTeamStatEntity>
							) {
								attachedView()?.showStats(data)
								// Loading is hidden after both success and failure.
								loadingState.b(Visibility.HIDE)
							}

							override fun onFailure(error: ErrorHolder) {
								attachedView()?.showError(error)
								loadingState.b(Visibility.HIDE)
							}
						}
				)
		addDisposable(subscription)
		// This is separate from the ranking. Its failure never reaches showError.
		val seasonSubscription = getActiveSeasonUseCase
				.findItem(footballId)
				.H(
						object : LoggingSingleObserver<ActiveSeasonEntity>() {
							override fun onSuccess(
								activeSeasonEntity: ActiveSeasonEntity
							) {
								attachedView()
									?.showFootballName(
											activeSeasonEntity
												.competitionShortName
									)
							}

						}
				)
		addDisposable(seasonSubscription)
	}

	/**
	 * Does not repeat findItem, so the competition name is fetched once per loadTeamStats.
	 */
	override fun onRetry() {
		seasonSubject.b(Unit)
	}

}
