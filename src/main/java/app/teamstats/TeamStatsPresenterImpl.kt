/*
 * Picks a team or competition stats stream from isTeam and pushes its results to the view. The
 * initial emission and each later reload show loading, then switchMap resubscribes to the source,
 * and every notification from it hides loading. Non-empty stats go to showStats, empty ones to
 * showEmpty, and errors to showError.
 */
package app.teamstats

import app.ui.extensions2.subscribeResult
import app.leaders.FootballStatsLeaders
import app.leaders.TeamStatsProvider
import app.core.navigation.BasePresenter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import app.result2.Result

class TeamStatsPresenterImpl @Inject constructor(
    private val getTeamBestStatsUseCase: FootballStatsLeaders,
    private val getTeamStatsUseCase: TeamStatsProvider
) : BasePresenter<TeamStatsView>(), TeamStatsPresenter {

    /**
     * A PublishSubject does not replay, so a reload called before loadStats subscribes is dropped.
     */
    private var reloadSubject = PublishSubject.create<Unit>()

    override fun reload() {
        reloadSubject.onNext(Unit)
    }

    override fun loadStats(footballId: Long, isTeam: Boolean) {
        if (isTeam) {
            observeStats(getTeamStatsUseCase.observeTeamStats(footballId))
        } else {
            observeStats(getTeamBestStatsUseCase.observeFootballStats(footballId))
        }
    }

    private fun observeStats(source: Observable<Result<TeamStatsProvider.TeamStatsInfo>>) {
        // startWith triggers the first load without needing a reload call, and switchMap drops the
        // previous subscription to the source on each reload.
        addDisposable(reloadSubject.startWith(Unit)
            .doOnNext { view?.showLoading() }
            .switchMap {
                // doOnEach fires for items, errors and completion alike, so hideLoading can run
                // more than once per load.
                source.doOnEach { view?.hideLoading() }
            }.subscribeResult({
                if (it.stats.isEmpty()) {
                    view?.showEmpty()
                } else {
                    view?.showStats(it)
                }
            },
            {
                view?.showError(it)
            })
        )
    }
}
