/*
 * Loads match lists and keeps them fresh. Each load method picks an interactor query, and
 * loadMatches re-subscribes to it whenever a poll tick or a manual refresh arrives. A visibility
 * subject gets SHOW before each reload and HIDE once a result or failure returns. Results reach
 * the view either as an empty state or as fixtures, odds, and a reset-or-refresh signal.
 */
package app.matches.live

import app.core.navigation.BasePresenter
import app.home.MatchesInteractor
import app.home.MatchesInteractor.MatchInfo
import app.home.MatchesInteractor.MatchType
import app.home.PollingTimerUseCase
import app.match.Fixture
import app.match.MatchEvent
import app.result.ResultObserver
import app.result.Visibility
import app.result2.ErrorHolder
import app.result2.Result
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import java.util.concurrent.TimeUnit

class MatchListPresenter @Inject constructor(
	private val autoRefreshUseCase: PollingTimerUseCase,
	private val getMatchesUseCase: MatchesInteractor
) : BasePresenter<FixturesView>(), FixturesPresenter {

	private val stateSubject = PublishSubject.create<Visibility>()
	/**
	 * Fed by refreshFixtures; each item re-triggers the current load by combining with the latest
	 * poll tick.
	 */
	private val refreshSubject: PublishSubject<Any> = PublishSubject.create()

	companion object {
		private const val REFRESH_INTERVAL = 30L
	}

	override fun onResume() {
		view?.hideLoading()
	}

	override fun onPause() {
		view?.showLoading()
	}

	override fun refreshFixtures() {
		refreshSubject.onNext(Any())
	}

	override fun loadRoundFixtures(roundType: Long, roundStart: Long, roundEnd: Long) {
		loadMatches(
			getMatchesUseCase.loadMatchesInRange(
				roundType,
				roundStart,
				roundEnd
			)
		)
	}

	override fun loadTeamFixtures(matchType: MatchType, teamId: Long) {
		loadMatches(
			getMatchesUseCase.loadMatchesOfTypeNoFavourites(matchType, teamId)

		)
	}

	override fun loadFixturesByType(matchType: MatchType) {
		loadMatches(
			if (matchType == MatchType.LIVE) {
				// LIVE reads all favourites; any other type reads only the favourite matches of
				// that type.
				getMatchesUseCase.loadFavourites()
			} else {
				getMatchesUseCase.loadFavouriteMatchesByType(matchType)
			}
		)
	}

	override fun loadDomesticTeamFixtures(matchType: MatchType, teamId: Long) {
		loadMatches(
			getMatchesUseCase.loadMatchesByType(matchType, teamId)

		)
	}

	private fun loadMatches(source: Observable<Result<MatchInfo>>) {
		resetSubject(stateSubject)

		// startWith makes the gate emit at once, so combineLatest fires on the first poll tick
		// instead of waiting for a manual refresh.
		val gate = refreshSubject.startWith(Any())
		val poll = autoRefreshUseCase.periodicTicks(REFRESH_INTERVAL, TimeUnit.SECONDS)

		// switchMap drops the subscription to the previous load when a new tick or refresh
		// arrives, so an older slow response cannot overwrite a newer one.
		addDisposable(
			Observable.combineLatest(gate, poll, { _: Any, tick: Long -> tick })
				.doOnNext { stateSubject.onNext(Visibility.SHOW) }
				.switchMap { source.doOnNext { stateSubject.onNext(Visibility.HIDE) } }
				.subscribeWith(object : ResultObserver<MatchInfo>() {
					public override fun onValueReceived(data: MatchInfo) {
						if (data.matches.isEmpty()) {
							view?.showEmptyState()
						} else {
							view?.hideEmptyState()
							view?.showFixtures(data)
							if (data.shouldShowOdds) {
								view?.showOddsDetails(data.oddsDetails)
							} else {
								view?.clearOddsDetails()
							}
							// One live fixture with a CardShown restriction is enough to make the
							// view reset rather than refresh.
							val matchRestricted: Boolean = data.matches.any {
								it is Fixture.Live && it.matchRestricted is MatchEvent.CardShown
							}
							if (matchRestricted) {
								view?.onReset()
							} else {
								view?.onRefresh()
							}
						}
					}

					public override fun onFailure(error: ErrorHolder) {
						view?.showError(error)
						view?.hideEmptyState()
						// A failure delivers no value, so the HIDE in the source's doOnNext never
						// runs; this emission closes the SHOW sent for this attempt.
						stateSubject.onNext(Visibility.HIDE)
					}
				}
				)
		)
	}
}
