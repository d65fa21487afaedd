/*
 * Requests a team's squad and routes the outcome to the view: a non-empty player list is shown, an
 * empty one switches to the empty state, and a failure becomes an error message. The view's
 * refresh spinner is turned on when the request is subscribed and turned off when it completes.
 */
package app.squad

import app.config.AppConfigRepository
import app.core.navigation.BasePresenter
import app.home.SquadLoader
import app.ui.extensions2.subscribeResult
import javax.inject.Inject

class SquadPresenterImpl @Inject constructor(
    private val getSquadUseCase: SquadLoader,
    private val firebaseConfig: AppConfigRepository
) : BasePresenter<SquadView>(), SquadPlayerAction {

    override fun onSquadPlayerSelected(teamId: Long, publisher: String, selectedTab: Int) {
        addDisposable(
            (if (teamId == 575L && selectedTab == 1 && firebaseConfig.shouldShowSocceroosU23) {
                getSquadUseCase.loadSquad(publisher, "10342")
            } else {
                getSquadUseCase.loadSquad(publisher, teamId.toString())
            })
                .doOnSubscribe { view?.hideContent() }
                .doOnComplete { view?.hideLoading() }
                .subscribeResult(
                    { squadModel ->
                        if (squadModel.players.isNotEmpty()) {
                            view?.showSquad(squadModel)
                        } else {
                            view?.showContent2()
                        }
                    },
                    { e -> view?.showMessage(e) }
                )
        )
        // Unlike the request choice above, this check ignores the tab, so team 575 with the flag
        // on gets setLoading(true) on both tabs.
        val shouldShowLoading = teamId == 575L && firebaseConfig.shouldShowSocceroosU23
        view?.setLoading(shouldShowLoading)
    }

}
