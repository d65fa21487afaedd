/*
 * Loads one match and feeds its player statistics to the view. loadMatch listens for ScoreEvent on
 * the event bus and also fires once immediately. Each event switches to a fresh loadMatches
 * stream, dropping the previous one. Each result first calls onRefresh. A pending match then gets
 * onReset, and any other match gets its home and away player lists combined. onStart publishes
 * ScoreEvent, which retriggers any active load. A visibility subject records SHOW per trigger and
 * HIDE per result.
 */
package app.match.events

import app.core.navigation.BasePresenter
import app.home.MatchesWithScoresUseCase
import app.match.model.PlayerMatchStats
import app.result.Visibility
import app.ui.extensions.isPendingState
import app.ui.extensions2.subscribeResult
import app.eventbus.EventBus
import app.eventbus.ScoreEvent
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class PlayerStatsPresenterImpl @Inject constructor(val getMatchUseCase: MatchesWithScoresUseCase) :
    BasePresenter<PlayerStatsView>(),
    PlayerStatsPresenter {
    override fun onResume() {
        view?.apply { hideLoading() }
    }

    override fun onPause() {
        view?.apply { showLoading() }
    }

    override fun onStart() {
        // Any active loadMatch subscription reacts by starting a fresh load.
        EventBus.publish(ScoreEvent)
    }

    private val visibilitySubject = BehaviorSubject.create<Visibility>()
    override fun loadMatch(matchId: Long) {
        resetSubject(visibilitySubject)
        // startWith makes the first load happen immediately instead of waiting for a bus event.
        val scoreEvents = EventBus.listen(ScoreEvent::class.java).startWith(ScoreEvent)
            .doOnNext {
                visibilitySubject.onNext(Visibility.SHOW)
            }
        // switchMap cancels an in-flight load when a new trigger arrives, so only the latest load
        // reaches the view.
        val matchStates = scoreEvents.switchMap {
            getMatchUseCase.loadMatches(matchId).doOnNext {
                visibilitySubject.onNext(Visibility.HIDE)
            }
        }

        addDisposable(
            matchStates.subscribeResult(
                { match ->
                    view?.onRefresh()
                    if (match.isPendingState()) view?.onReset() else {
                        // Home players come first, then away players. A missing team or list adds
                        // nothing, e.g. 11 home players plus a null away team gives 11.
                        val allPlayerStats = mutableListOf<PlayerMatchStats>().apply {
                            addAll(match.homeTeam?.playerStatsList.orEmpty())
                            addAll(match.awayTeam?.playerStatsList.orEmpty())
                        }
                        view?.setPlayerStats(allPlayerStats)
                    }
                },
                { e -> view?.showError(e) }
            )
        )
    }
}
