/*
 * Loads a match's statistics and drives the view through refresh, reset, stats or empty-state
 * callbacks. loadMatch listens for ScoreEvents, seeded with one initial event. Each event restarts
 * the fetch through switchMap, dropping any older load still in flight. onStart publishes such an
 * event, and a BehaviorSubject records SHOW when a fetch begins and HIDE when data arrives.
 */
package app.match.events

import app.core.navigation.BasePresenter
import app.eventbus.EventBus
import app.eventbus.ScoreEvent
import app.home.MatchesWithScoresUseCase
import app.result.Visibility
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import app.ui.extensions.isPendingState
import app.ui.extensions2.subscribeResult

/**
 * Match stats presenter
 */
class MatchStatsPresenter @Inject constructor(private val getMatchUseCase: MatchesWithScoresUseCase) :
  BasePresenter<MatchCentreView>(),
  MatchCentrePresenter {

  private val visibilitySubject = BehaviorSubject.create<Visibility>()

  override fun onResume() {
    view?.hideLoading()
  }

  override fun onPause() {
    view?.showLoading()
  }

  override fun onStart() {
    EventBus.publish(ScoreEvent)
  }

  override fun loadMatch(matchId: Long) {
    resetSubject(visibilitySubject)
    val matchFlow = EventBus.listen(ScoreEvent::class.java)
      .startWith(ScoreEvent)
      .doOnNext { visibilitySubject.onNext(Visibility.SHOW) }
      .switchMap {
        getMatchUseCase.loadMatches(matchId)
          .doOnNext { visibilitySubject.onNext(Visibility.HIDE) }
      }
    // Each result first hides the empty state and clears the header, then takes exactly one
    // branch: pending, stats, or empty. Errors show the empty state.
    addDisposable(matchFlow.subscribeResult({ match ->
      view?.hideEmptyState()
      view?.onRefresh()
      if (match.isPendingState()) {
        view?.onReset()
      } else if (match.stats.isNotEmpty()) {
        view?.showItems(match.stats)
      } else {
        view?.showEmptyState()
      }
    }, { view?.showEmptyState() }))
  }
}
