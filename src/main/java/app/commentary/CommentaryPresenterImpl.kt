/*
 * Loads a match and its commentary together and decides what the view shows. loadCommentary starts
 * the slow-match observer and then a stream keyed on ScoreEvent. startWith triggers the first
 * load, and each later event, such as one from release, makes switchMap cancel the running load
 * and start a new one. Every combined result selects the pending background, the manual or auto
 * list, or the empty state. It also feeds the match's completed flag into slowMatchSubject.
 */
package app.commentary

import app.core.navigation.BasePresenter
import app.eventbus.EventBus
import app.eventbus.ScoreEvent
import app.home.CommentaryUseCase
import app.home.MatchesWithScoresUseCase
import app.match.Fixture
import app.model2.CommentaryDetailEntity
import app.model2.CommentaryEntity
import app.result.LoggingObserver
import app.result.Visibility
import app.result2.Result
import app.ui.extensions.isCompletedState
import app.ui.extensions.isPendingState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class CommentaryPresenterImpl @Inject constructor(
    private val getCommentaryUseCase: CommentaryUseCase,
    private val getMatchUseCase: MatchesWithScoresUseCase
) : BasePresenter<CommentaryView>(), CommentaryPresenter {
    /**
     * Gets SHOW when a load subscribes, and HIDE after each result or when a load ends.
     */
    private val loadingStateSubject: PublishSubject<Visibility> = PublishSubject.create()
    /**
     * Carries the completed flag of each successful match result.
     */
    private val slowMatchSubject: PublishSubject<Boolean> = PublishSubject.create()

    override fun onResume() {
        view?.hideLoading()
    }

    override fun onPause() {
        view?.showLoading()
    }
    override fun release() {
        EventBus.publish(ScoreEvent)
    }

    override fun loadCommentary(matchId: Long, commentaryManual: Boolean, commentaryAuto: Boolean) {
        // The observer is attached before fetching because a PublishSubject does not replay, so an
        // early completed flag would otherwise be lost.
        observeSlowMatch()
        resetSubject(loadingStateSubject)
        fetchCommentary(matchId, commentaryManual, commentaryAuto)
    }

    private fun fetchCommentary(
        matchId: Long,
        commentaryManual: Boolean,
        commentaryAuto: Boolean
    ) {
        addDisposable(
            EventBus.listen(ScoreEvent::class.java)
                .startWith(ScoreEvent)
                .switchMap {
                    // combineLatest emits only after both sources have produced a value, then
                    // again on each later emission from either source.
                    Observable.combineLatest(
                        getMatchUseCase.loadMatches(matchId),
                        getCommentaryUseCase.getCommentary(matchId)
                    ) { getMatch, getCommentary ->
                        Pair(getMatch, getCommentary)
                    }
                        .doOnSubscribe {
                            loadingStateSubject.onNext(Visibility.SHOW)
                        }
                        .doFinally {
                            loadingStateSubject.onNext(Visibility.HIDE)
                        }
                }
                .subscribeWith(object : LoggingObserver<Pair<Result<Fixture>, Result<CommentaryEntity>>>() {
                    override fun onNext(data: Pair<Result<Fixture>, Result<CommentaryEntity>>) {
                        data.first.let { result ->
                            val commentary = data.second
                            // A failed commentary result always shows empty. A successful match
                            // still pending shows the background. Otherwise manual wins over auto,
                            // so manual=true with auto=true shows the manual list. Neither flag
                            // set shows empty. A failed match result still lets the list show.
                            if (commentary is Result.Success) {
                                if (result is Result.Success && result.data.isPendingState()) {
                                    view?.applyBackground()
                                } else {
                                    if (commentaryManual) {
                                        showCommentaryItems(commentary.data.manual)
                                    } else if (commentaryAuto) {
                                        showCommentaryItems(commentary.data.auto)
                                    } else {
                                        view?.showEmpty()
                                    }
                                }

                                // Only a successful match result updates the coverage state.
                                if (result is Result.Success) {
                                    slowMatchSubject.onNext(result.data.isCompletedState())
                                }
                            } else {
                                view?.showEmpty()
                            }
                        }
                        loadingStateSubject.onNext(Visibility.HIDE)
                    }
                })
        )
    }

    private fun observeSlowMatch() {
        addDisposable(
            slowMatchSubject
                .distinctUntilChanged()
                .subscribe {
                    if (it == true) {
                        view?.showCoverage()
                    }
                }
        )
    }

    private fun showCommentaryItems(itemList: List<CommentaryDetailEntity>) {
        // An empty list is treated the same as having no commentary.
        if (itemList.isEmpty()) {
            view?.showEmpty()
        } else {
            view?.showCommentary(itemList)
        }
    }
}
