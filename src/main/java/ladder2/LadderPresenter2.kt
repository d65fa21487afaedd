/*
 * Drives a ladder screen. It chooses a football entity from the user's Football favourite, or else
 * the first configured entity, then loads that entity's ladder and combines it with the current
 * filter mode and odds settings before rendering. load() wires every stream once. reload() and
 * onFilterChanged() push into subjects that those streams already watch. Because ladderSubject is
 * a PublishSubject, reload() calls made before load() subscribes are lost.
 */
package ladder2

import app.core.navigation.BasePresenter
import app.home.AppConfigUseCase
import app.home.AppConfigUseCase2
import app.home.LadderUseCase
import app.home.ShouldShowOddsUseCase
import app.mapper.ErrorMapper
import app.model2.FootballEntity
import app.model2.getCompetitionId
import app.result2.ErrorHolder
import app.result.operators.mapErrors
import app.result.operators.unwrapResult
import app.ui.extensions2.subscribeResult
import au.com.norvilio.R
import favourites.FavouritesEvent
import favourites.FavouriteSelection
import favourites.UserSelectionHolder
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class LadderPresenter2 @Inject constructor(
    private val shouldShowOddsUseCase: ShouldShowOddsUseCase,
    private val getOddsDetailsUseCase: AppConfigUseCase2,
    private val getLaddersUseCase: LadderUseCase,
    private val getFilterablesUseCase: AppConfigUseCase,
    private val ffaErrorMapper: ErrorMapper
) : BasePresenter<LadderView>(), LadderPresenter {

    private val ladderSubject = PublishSubject.create<Unit>()
    /**
     * Keeps the latest mode, starting at BASIC. Each combineLatest created in load therefore gets
     * the current mode at once, and a mode change re-renders without fetching the ladder again.
     */
    private val filterModeSubject = BehaviorSubject
        .createDefault<LadderPresenter.FilterMode>(LadderPresenter.FilterMode.BASIC)

    override fun onFilterChanged(id: Int) {
        // Any id other than the three known ones falls back to BASIC, which is also what
        // mode_regular gives.
        val mode = when (id) {
            R.id.mode_form -> LadderPresenter.FilterMode.FORM
            R.id.mode_advanced -> LadderPresenter.FilterMode.ADVANCED
            R.id.mode_regular -> LadderPresenter.FilterMode.BASIC
            else -> LadderPresenter.FilterMode.BASIC
        }

        filterModeSubject.onNext(mode)
    }

    override fun reload() {
        ladderSubject.onNext(Unit)
    }

    override fun load() {
        // startWith makes the chain fire once as soon as load runs, without waiting for a reload
        // call.
        val ladderObservable = ladderSubject.startWith(Unit)

        // combineLatest waits until all three sources have emitted at least once. After that it
        // emits again on each reload, favourites event or config emission.
        val selectedFilterableObservable = Observable.combineLatest(
            ladderObservable,
            UserSelectionHolder.events(),
            getFilterablesUseCase.getAppConfig().toObservable(),
            SelectedFilterableMapper
        )
            .filter(IsSelectedFilterable)
            .doOnNext { view?.showLoading() }
            .doOnNext {
                view?.showFootball(it)
            }

        // switchMap disposes the previous entity's ladder and odds streams, so a slower, older
        // ladder cannot overwrite the current one.
        val observable = selectedFilterableObservable.switchMap { newSelectedFilterable ->
            val ladderObservable = getLaddersUseCase
                .observeLadder(newSelectedFilterable)
                .doOnComplete { view?.hideLoading() }

            val oddsObservable =
                oddsDetailsStream(newSelectedFilterable)
            Observable.combineLatest(
                ladderObservable.unwrapResult(),
                filterModeSubject,
                oddsObservable
            ) { ladder, filterMode, odds ->
                LadderInfo(
                    ladderEntity = ladder,
                    footballEntity = newSelectedFilterable,
                    filterMode = filterMode,
                    showOdds = odds.second && ladder.groups.any {
                        it.ladder.any { ladderPosition -> ladderPosition.oddsEntity != null }
                    },
                    oddsDetails = odds.first
                )
            }
                .mapErrors(ffaErrorMapper)
        }

        addDisposable(
            observable
                .subscribeResult({ showLadder(it) }) { showError(it) }
        )
    }

    /**
     * Pairs the odds details (first) with the show flag (second). It emits only after both sources
     * have emitted.
     */
    private fun oddsDetailsStream(selectedFilterable: FootballEntity) =
        Observable.combineLatest(
            getOddsDetailsUseCase.observeConfigResult().toObservable(),
            shouldShowOddsUseCase.shouldShowOddsForEntity(selectedFilterable),
            { details, show -> details to show }
        )

    private fun showLadder(ladderInfo: LadderInfo) {
        // An empty groups list shows only the empty state and skips the header, standings and
        // odds.
        val isLadderEmpty = ladderInfo.ladderEntity.groups.isEmpty()
        if (isLadderEmpty) {
            view?.showEmpty()
        } else {
            view?.hideEmpty()
            view?.showHeader(ladderInfo)
            view?.showStandings(ladderInfo)
            // Odds details appear only in FORM mode, with details present and showOdds true. In
            // every other case they are reset.
            if (
                ladderInfo.oddsDetails != null &&
                ladderInfo.filterMode == LadderPresenter.FilterMode.FORM &&
                ladderInfo.showOdds
            ) {
                view?.showOddsDetails(ladderInfo.oddsDetails)
            } else {
                view?.resetOdds()
            }
            view?.hideList()
        }
    }

    private fun showError(errorHolder: ErrorHolder) {
        view?.hideLoading()
        // UnknownError is shown as the empty state. Every other error gets the error view with the
        // empty state hidden.
        if (errorHolder is ErrorHolder.UnknownError) {
            view?.showEmpty()
        } else {
            view?.showError(errorHolder)
            view?.hideEmpty()
        }
    }

    private object SelectedFilterableMapper :
        io.reactivex.functions.Function3<Unit, FavouritesEvent, List<FootballEntity>, FootballEntity> {
        /**
         * Any selection that is not Football uses the first config entity. If that list is empty,
         * first() throws NoSuchElementException.
         */
        override fun apply(p1: Unit, p2: FavouritesEvent, p3: List<FootballEntity>) =
            (p2.selection as? FavouriteSelection.Football)?.favourite ?: p3.first()
    }

    private object IsSelectedFilterable : io.reactivex.functions.Predicate<FootballEntity> {
        /**
         * Selections whose competition id is in LadderFragment.leagueIds pass no further, so no
         * ladder is requested for them.
         */
        override fun test(p1: FootballEntity) = !LadderFragment.leagueIds.contains(p1.getCompetitionId())
    }

    companion object {
        private val SPORT_IDS = listOf(214L, 684L)
    }
}
