/*
 * Signs the user out by clearing stored user data, records a sign-out analytics event and tells
 * the view to close.
 */
package account

import app.home.ClearUserDataUseCase
import app.analytics.ScreenEvents
import app.core.navigation.BasePresenter
import app.analytics.Analytics
import javax.inject.Inject

class AccountPresenterImpl @Inject constructor(
    private val signOutUseCase: ClearUserDataUseCase
) : BasePresenter<AccountView>(),
    AccountPresenter {

    override fun signOut() {
        signOutUseCase.clearUser().subscribe()
        Analytics.track(ScreenEvents.SignOut)
        // The view is null after detaching, and then nothing is closed.
        view?.showContent()
    }
}
