/*
 * Loads a player profile and re-delivers it on refresh. Loading state goes through a subject that
 * the base presenter observes. loadPlayer pairs a refresh stream with the use case's player
 * stream. The loading indicator is shown on subscribe and hidden on every result. The header, and
 * the stats when a biography exists, then reach the view, while errors go to showError.
 */
package player2

import app.home.PlayerUseCase
import app.ui.extensions2.subscribeResult
import app.result.Visibility
import app.core.navigation.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class PlayerProfilePresenterImpl @Inject constructor(
    private val getPlayerProfileUseCase: PlayerUseCase
) : BasePresenter<PlayerProfileView>(),
    PlayerProfilePresenter {

    /**
     * startWith in loadPlayer seeds this subject, so the first player result passes combineLatest
     * without waiting for a refresh.
     */
    private var refreshSubject: PublishSubject<Any> = PublishSubject.create()
    private var loadingSubject: PublishSubject<Visibility> = PublishSubject.create()
    private var playerLoad: Disposable? = null

    init {
        // The base presenter observes this subject and calls showProgress or hideProgress.
        observeLoading(loadingSubject)
    }

    override fun hideProgress() {
        view?.hideLoading()
    }

    override fun showProgress() {
        view?.showLoading()
    }

    /**
     * Makes combineLatest re-emit the latest player result, which also hides the spinner again.
     */
    override fun refresh() {
        refreshSubject.onNext(Any())
    }

    override fun loadPlayer(publisher: String, playerId:Long) {
        // Each call replaces the previous subscription. The refresh value is discarded and only
        // the player result reaches the view.
        addDisposable(Observable.combineLatest(refreshSubject.startWith(Any()),
            getPlayerProfileUseCase.observePlayer(publisher, playerId)) { _, result -> result }
            .doOnSubscribe{ loadingSubject.onNext(Visibility.SHOW)}
            .doOnNext{ loadingSubject.onNext(Visibility.HIDE)}
            .subscribeResult({
                view?.showPlayerHeader(it)
                // An empty biography leaves the stats section unfilled, so only the header shows.
                if(it.biography.isNotEmpty()){
                    view?.showPlayerStats(it)
                }
            }, {
                view?.showError(it)
            }).also { playerLoad?.dispose(); playerLoad = it }
        )
    }
}
