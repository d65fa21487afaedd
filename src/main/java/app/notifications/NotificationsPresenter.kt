/*
 * load subscribes to the interactor's favourites and forwards each result or error to the view.
 */
package app.notifications

import app.core.navigation.BasePresenter
import app.core.navigation.Presenter
import app.notifications.settings.NotificationSettingsInteractor
import app.ui.extensions2.subscribeResult
import javax.inject.Inject

interface NotificationsPresenter : Presenter<NotificationsView> {
    fun load()
}

/** Lists the favourites with notification settings, from NotificationSettingsInteractor. */
class NotificationsPresenterImpl @Inject constructor(
    private val interactor: NotificationSettingsInteractor
) : BasePresenter<NotificationsView>(), NotificationsPresenter {

    override fun load() {
        interactor.observeFavourites()
            .subscribeResult({ view?.showFavourites(it) }, { view?.showError(it) })
            .let(this::addDisposable)
    }
}
