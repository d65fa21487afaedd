package app.teamstats

import app.ui.extensions2.subscribeResult
import app.leaders.FootballStatsLeaders
import app.leaders.TeamStatsProvider
import app.core.navigation.BasePresenter
import og.q_2
import oh.b_2
import app.result2.Result

class TeamStatsPresenterImpl(
    private val getTeamBestStatsUseCase: FootballStatsLeaders,
    private val getTeamStatsUseCase: TeamStatsProvider
) : BasePresenter<TeamStatsView>(), TeamStatsPresenter {

    private var reloadSubject = b_2.a1<Unit>()

    /**
     * Pushes Unit into reloadSubject, the stream that observeStats subscribes to.
     */
    override fun reload() {
        reloadSubject.b(Unit)
    }

    override fun loadStats(footballId: Long, isTeam: Boolean) {
        if (isTeam) {
            observeStats(getTeamStatsUseCase.observeTeamStats(footballId))
        } else {
            observeStats(getTeamBestStatsUseCase.observeFootballStats(footballId))
        }
    }

    private fun observeStats(source: q_2<Result<TeamStatsProvider.TeamStatsInfo>>) {
        addDisposable(reloadSubject.C0(Unit)
            .J { view?.showLoading() }
            .K0 {
                source.F { view?.hideLoading() }
            }.subscribeResult({
                // Empty results go to showEmpty, so this presenter calls showStats only with a
                // non-empty list.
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
