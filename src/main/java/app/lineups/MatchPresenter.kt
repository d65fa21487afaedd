/*
 * Loads a team's fixture and lineup together and renders the lineup view, reloading whenever a
 * ScoreEvent appears on the EventBus. selectTeam builds one stream in which each ScoreEvent, plus
 * one at the start, switches to a fresh combined load of both loaders. Each emitted pair then
 * decides between a pending empty state, an empty lineup, an error and the full lineups. reload
 * only publishes ScoreEvent, so it has an effect only once selectTeam has subscribed. loadingState
 * receives SHOW and HIDE around each load.
 */
package app.lineups

import app.core.navigation.BasePresenter
import app.home.MatchDetailLoader
import app.home.MatchesWithScoresUseCase
import app.match.Fixture
import app.model2.LineupEntity
import app.result.LoggingObserver
import app.result.Visibility
import app.result2.Result
import app.ui.extensions.isPendingState
import app.eventbus.EventBus
import app.eventbus.ScoreEvent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class MatchPresenter @Inject constructor(
        private val getMatchUseCase: MatchesWithScoresUseCase,
        private val getMatchLineupUseCase: MatchDetailLoader
) : BasePresenter<LineupsView>(), LineupsPresenter {

    private val loadingState = PublishSubject.create<Visibility>()

    override fun onResume() {
        view?.hideLoading()
    }

    override fun onPause() {
        view?.showLoading()
    }

    override fun reload() {
        EventBus.publish(ScoreEvent)
    }

    override fun selectTeam(teamId: Long) {
        resetSubject(loadingState)
        // Runs once per ScoreEvent; combineLatest emits a pair only after both loaders have
        // emitted, then again whenever either one emits.
        val loadState: (ScoreEvent) -> ObservableSource<out Pair<Result<Fixture>, Result<LineupEntity>>> =
            {
                Observable
                    .combineLatest(getMatchUseCase.loadMatches(teamId),
                        getMatchLineupUseCase.loadMatch(teamId)) { getMatch, getLineUp -> getMatch to getLineUp }.doOnSubscribe {
                        loadingState.onNext(Visibility.SHOW)
                    }.doFinally {
                        loadingState.onNext(Visibility.HIDE)
                    }
            }
        // startWith triggers the first load without waiting for an event. switchMap disposes the
        // running load on each new event, so the old load's doFinally sends HIDE before the new
        // one sends SHOW.
        val subscription = EventBus.listen(ScoreEvent::class.java)
                .startWith(ScoreEvent).switchMap(loadState)
                .subscribeWith(object : LoggingObserver<Pair<Result<Fixture>, Result<LineupEntity>>>() {
                    override fun onNext(data: Pair<Result<Fixture>, Result<LineupEntity>>) {
                        val (fixture, lineup) = data
                        // Only a successful fixture can mark the match pending; a failed fixture
                        // counts as not pending.
                        val isPending =
                            fixture is Result.Success && (
                                fixture.data
                            ).isPendingState()
                        // A lineup that is neither Success nor Failure renders nothing, yet
                        // loading is still hidden below.
                        if (lineup is Result.Success) {
                            renderResult(isPending, lineup)
                        } else if (lineup is Result.Failure) {
                            view?.showError(lineup.error)
                        }
                        loadingState.onNext(Visibility.HIDE)
                    }
                })

        addDisposable(subscription)
    }

    private fun renderResult(pending: Boolean, result: Result.Success<LineupEntity>) {
        if (pending) {
            view?.showEmptyState()
            view?.onReset()
        } else if (result.data.starters.isEmpty() && result.data.substitutes.isEmpty()) {
            view?.showEmptyState()
            view?.onRefresh()
        } else {
            view?.hideEmptyState()
            view?.onRefresh()
            view?.showLineups(result.data)
        }
    }
}
