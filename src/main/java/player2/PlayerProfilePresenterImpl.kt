package player2

import app.home.PlayerUseCase
import app.ui.extensions2.subscribeResult
import app.result.Visibility
import app.core.navigation.BasePresenter
import og.q_2
import oh.b_2

class PlayerProfilePresenterImpl(
    private val getPlayerProfileUseCase: PlayerUseCase
) : BasePresenter<PlayerProfileView>(),
    PlayerProfilePresenter {

    private var refreshSubject: b_2<Any> = b_2.a1()
    private var loadingSubject: b_2<Visibility> = b_2.a1()

    init {
        // The base presenter observes this subject and calls showLoading or hideLoading.
        setLoadingSubject(loadingSubject)
    }

    override fun hideLoading() {
        view?.hideLoading()
    }

    override fun showLoading() {
        view?.showLoading()
    }

    override fun refresh() {
        refreshSubject.b(Any())
    }

    override fun loadPlayer(publisher: String, playerId:Long) {
        // Each call adds another subscription. The refresh value is discarded and only the player
        // result reaches the view.
        addDisposable(q_2.n(refreshSubject.C0(Any()),
            getPlayerProfileUseCase.observePlayer(publisher, playerId)) { _, result -> result }
            .K{ loadingSubject.b(Visibility.SHOW)}
            .J{ loadingSubject.b(Visibility.HIDE)}
            .subscribeResult({
                view?.showPlayerHeader(it)
                // The stats section is added only when there is a biography.
                if(it.biography.isNotEmpty()){
                    view?.showPlayerStats(it)
                }
            }, {
                view?.showError(it)
            })
        )
    }
}
