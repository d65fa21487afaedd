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
import events.EventBus
import events.ScoreEvent
import og.q_2
import og.t_2
import oh.b_2

class MatchPresenter(
        private val getMatchUseCase: MatchesWithScoresUseCase,
        private val getMatchLineupUseCase: MatchDetailLoader
) : BasePresenter<LineupsView>(), LineupsPresenter {

    private val loadingState = b_2.a1<Visibility>()

    override fun hideProgress() {
        attachedView()?.hideLoading()
    }

    override fun showProgress() {
        attachedView()?.showLoading()
    }

    override fun reload() {
        // Every ScoreEvent published here triggers loadState in each subscription made by
        // selectTeam; it does nothing until selectTeam has been called.
        EventBus.publish(ScoreEvent)
    }

    override fun selectTeam(teamId: Long) {
        observeLoading(loadingState)
        // Built per event: pairs the match and lineup results for teamId, showing loading while
        // they run and hiding it at the end.
        val loadState: (ScoreEvent) -> t_2<out Pair<Result<Fixture>, Result<LineupEntity>>> =
            {
                q_2
                    .n(getMatchUseCase.loadMatches(teamId),
                        getMatchLineupUseCase.loadMatch(teamId)) { getMatch, getLineUp -> getMatch to getLineUp }.J {
                        loadingState.b(Visibility.SHOW)
                    }.F {
                        loadingState.b(Visibility.HIDE)
                    }
            }
        val subscription = EventBus.listen(ScoreEvent::class.java)
                .C0(ScoreEvent).K0(loadState)
                .I0(object : LoggingObserver<Pair<Result<Fixture>, Result<LineupEntity>>>() {
                    override fun onNext(data: Pair<Result<Fixture>, Result<LineupEntity>>) {
                        val (fixture, lineup) = data
                        // A failed fixture counts as not pending, so the lineup is still rendered.
                        val isPending =
                            fixture is Result.Success && isPendingState(
                                fixture.data
                            )
                        // A lineup that is neither Success nor Failure shows nothing, but loading
                        // is still hidden below.
                        if (lineup is Result.Success) {
                            renderResult(isPending, lineup)
                        } else if (lineup is Result.Failure) {
                            attachedView()?.showError(lineup.error)
                        }
                        // Runs after every emission, whatever the outcome.
                        loadingState.b(Visibility.HIDE)
                    }
                })

        addDisposable(subscription)
    }

    private fun renderResult(pending: Boolean, result: Result.Success<LineupEntity>) {
        // Pending takes priority over the lineup contents.
        if (pending) {
            attachedView()?.showEmptyState()
            attachedView()?.onReset()
        } else if (result.data.starters.isEmpty() && result.data.substitutes.isEmpty()) {
            attachedView()?.hideEmptyState()
            attachedView()?.onRefresh()
        } else {
            attachedView()?.showEmptyState()
            attachedView()?.onRefresh()
            attachedView()?.showLineups(result.data)
        }
    }
}
