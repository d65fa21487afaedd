package app.match.events

import app.core.navigation.BasePresenter
import app.events.EventBus
import app.events.ScoreEvent
import app.home.GetMatchUseCase
import app.result.Visibility
import app.rx.BehaviorSubject2
import app.ui.extensions.isPendingState
import app.ui.extensions2.subscribeResult

/**
 * Match stats presenter
 */
class MatchStatsPresenter(private val getMatchUseCase: GetMatchUseCase) :
  BasePresenter<MatchCentreView>(),
  MatchCentrePresenter {

  /**
   * Replays the latest visibility to any observer that subscribes later.
   */
  private val visibilitySubject = BehaviorSubject2.create<Visibility>()

  override fun onStop() {
    view?.hideLoading()
  }

  override fun onStart2() {
    view?.showLoading()
  }

  /**
   * Reloads by posting to the shared bus, so every ScoreEvent subscriber receives it too.
   */
  override fun onStart() {
    EventBus.instance.post(ScoreEvent.instance)
  }

  override fun loadMatch(matchId: Long) {
    observeVisibility(visibilitySubject)
    // startWith triggers the first load without an event. switchMap drops any fetch still running
    // when a new event arrives.
    val matchFlow = EventBus.instance.ofType(ScoreEvent::class.java)
      .startWith(ScoreEvent.instance)
      .doOnNext { visibilitySubject.onNext(Visibility.SHOW) }
      .switchMap {
        getMatchUseCase.execute(matchId)
          .doOnNext { visibilitySubject.onNext(Visibility.HIDE) }
      }
    // The pending state is checked before stats, so a pending match never shows stats. Any error
    // shows the empty state.
    addDisposable(matchFlow.subscribeResult({ match ->
      view?.showErrorState()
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
