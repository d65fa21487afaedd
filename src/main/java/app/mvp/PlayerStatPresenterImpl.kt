/*
 * Turns load and refresh requests into stats fetches and sends the outcome to the attached view.
 * load subscribes to a BehaviorSubject that starts with one value, so the first fetch begins at
 * once. refresh emits again, and switchMap drops the previous fetch in favour of the new one. Each
 * emission shows loading, each fetch hides it when it ends, and renderResult maps the result to
 * stats, an empty state or an error.
 */
package app.mvp

import app.core.navigation.BasePresenter
import app.leaders.PlayerRanker
import app.model2.FootballEntity
import app.model2.getCompetitionId
import app.result2.Result
import app.stats.entity.PlayerStatEntity
import app.stats.entity.PlayerStatType
import app.ui.extensions2.subscribeWithCallbacks
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class PlayerStatPresenterImpl @Inject constructor(
    private val playerStatUseCase: PlayerRanker
) : BasePresenter<PlayerStatView>(), PlayerStatPresenter {

    // Each emission triggers a (re)load of the stats
    private var refreshSubject: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)

    /**
     * Each call adds one more subscription to the inherited disposables; the entity and stat type
     * captured here are reused on every refresh.
     */
    override fun load(playerStatType: PlayerStatType, football: FootballEntity) {
        val stats = refreshSubject
            .doOnNext { view?.showLoading() }
            .switchMap { fetchStats(football, playerStatType) }
        addDisposable(stats.subscribeWithCallbacks(::renderResult))
    }

    override fun refresh() {
        refreshSubject.onNext(Unit)
    }

    private fun fetchStats(
        football: FootballEntity,
        playerStatType: PlayerStatType
    ): Observable<Result<List<PlayerStatEntity>>> {
        // Both team types pass true as the last argument. Competition omits that argument and
        // takes its competition id from getCompetitionId().
        return when (football) {
            is FootballEntity.NationalTeam -> playerStatUseCase
                .observeTopPlayers(football.id, football.competitionId, football.activeSeasonId, playerStatType, true)
            is FootballEntity.Competition -> playerStatUseCase
                .observeTopPlayers(football.id, football.getCompetitionId(), football.activeSeasonId, playerStatType)
            is FootballEntity.DomesticTeam -> playerStatUseCase
                .observeTopPlayers(football.id, football.competitionId, football.activeSeasonId, playerStatType, true)
        }.doFinally { view?.hideLoading() }
    }

    /**
     * A successful empty list shows the empty state, not an empty list; a result that is neither
     * Success nor Failure is ignored.
     */
    private fun renderResult(result: Result<List<PlayerStatEntity>>) {
        if (result is Result.Success) {
            val data = result.data
            if (data.isEmpty()) {
                view?.showEmpty()
            } else {
                view?.showStats(data)
            }
        } else if (result is Result.Failure) {
            view?.showError(result.error)
        }
    }
}
