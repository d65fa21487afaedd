package account

import app.home.ClearUserDataUseCase
import events.ScreenEvents
import app.core.navigation.BasePresenter
import tracking.Analytics

class AccountPresenterImpl(
    private val signOutUseCase: ClearUserDataUseCase
) : BasePresenter<AccountView>(),
    AccountPresenter {

    override fun signOut() {
        signOutUseCase.clearUser().r()
        // Tracking and the view update follow clearUser(), in that order.
        Analytics.track(ScreenEvents.SignOut)
        view?.showContent()
    }
}
