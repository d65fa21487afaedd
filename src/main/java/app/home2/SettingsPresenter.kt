/*
 * Connects a settings screen to several use cases. load subscribes to the flag, settings, scores,
 * login, snapshot and combined odds streams, and pushes each emission to the view. select and
 * retryLogin turn view actions into writes on the use cases. Every subscription goes through
 * addDisposable via track. View calls use a safe call, so they are skipped while no view is
 * attached.
 */
package app.home2

import app.core.navigation.BasePresenter
import app.home.FootballItemsUseCase
import app.home.UserLoggedInUseCase
import app.home.UserSettingsUpdateUseCase
import app.home.UserSettingsUseCase
import app.model2.PreferenceSetting
import app.notifications.NotificationsScreen
import app.ui.extensions2.subscribeResult
import app.ui.extensions2.subscribeWithCallbacks
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class SettingsPresenter @Inject constructor(
    private val userSettingsUseCase: UserSettingsUseCase,
    private val getAppConfigUseCase: FootballItemsUseCase,
    private val getUserLoggedInStateUseCase: UserLoggedInUseCase,
    private val ageCheckUseCase: UserSettingsUpdateUseCase
) : BasePresenter<HomeView>(), HomePresenter {

    override fun resume() {
        // Notifications may have been switched in system settings, so every resume reads them again.
        userSettingsUseCase.refreshNotificationsEnabled()
    }

    //region Retry login

    override fun retryLogin() {
        // Each emission of the flag is first copied into the other flag. Then a true value
        // restores NotificationsScreen and a false value opens the notification settings, so this
        // repeats for every later emission too.
        userSettingsUseCase.observeFlag().subscribeWithCallbacks {
            userSettingsUseCase.setOtherFlag(it)
            if (it) {
                view?.restoreState(NotificationsScreen())
            } else {
                view?.openNotificationSettings()
            }
        }
        .track()
    }

    //endregion

    //region Load

    override fun load() {
        // Each call to load opens a fresh set of subscriptions next to any that are still tracked.
        userSettingsUseCase.observeFlag().subscribeWithCallbacks {
            view?.showSignInPrompt(it)
        }
        .track()

        userSettingsUseCase.observeUserSettings().subscribeWithCallbacks {
            view?.showRemoveDialog(it)
        }
        .track()

        // subscribeResult takes a success and an error callback, so a failed scores load reaches
        // showError instead of the menu.
        getAppConfigUseCase.observeScores().subscribeResult({
            view?.showMenuOptions(it.navigation)
        }, {
            view?.showError(it)
        })
            .track()

        // A logged-in user gets the retry state and a logged-out user gets the empty state.
        getUserLoggedInStateUseCase.observeLoggedIn().subscribeWithCallbacks {
            if (it) {
                view?.showRetryState()
            } else {
                view?.showEmptyState()
            }
        }
        .track()

        userSettingsUseCase.observeSettingsSnapshot().subscribeWithCallbacks {
            view?.showEntityDialog(it)
        }
        .track()

        // combineLatest emits only after both sources have emitted once. From then on, it emits on
        // every change of either source and pairs it with the latest value of the other.
        val details = Observable.combineLatest(ageCheckUseCase.observeSettings(), userSettingsUseCase.observeDetails(), BiFunction { ageCheckSetting: PreferenceSetting.OddsAgeCheck, oddsSetting: PreferenceSetting.OddsShow ->
            combineAgeAndOdds(ageCheckSetting, oddsSetting)
        })

        details.subscribeWithCallbacks {
            view?.showEntities(it)
        }
            .track()
    }

    //endregion

    //region Interaction

    override fun select(entity: PreferenceSetting) {
        // Each toggle writes the negation of the entity's current isEnabled. Types not matched
        // here are ignored.
        if (entity is PreferenceSetting.HideMatchScores) {
            userSettingsUseCase.setFlagAsync(!entity.isEnabled)
                .subscribe()
                .track()
        } else if (entity is PreferenceSetting.GeneralLocation) {
            view?.openAppSettings()
        } else if (entity is PreferenceSetting.OddsAgeCheck) {
            // Turning the age check on or off writes the same negated value to both use cases, so
            // the two stores stay in step.
            ageCheckUseCase.updateSetting(!entity.isEnabled)
                .subscribe()
                .track()

            userSettingsUseCase.setFlagValue(!entity.isEnabled)
        } else if (entity is PreferenceSetting.OddsShow) {
            userSettingsUseCase.setFlagValue(!entity.isEnabled)
        }
    }

    // The callers' forms: a trailing lambda is the success callback, and .track() keeps the
    // subscription until detach.
    private fun <T : Any> Observable<T>.subscribeWithCallbacks(onSuccess: (T) -> Unit) =
        subscribeWithCallbacks(onSuccess, null)

    private fun Disposable.track() = addDisposable(this)

    companion object {

        // The odds option is only listed while the age check is enabled.
        private fun combineAgeAndOdds(ageCheck: PreferenceSetting.OddsAgeCheck, showOdds: PreferenceSetting.OddsShow)
                                    : List<PreferenceSetting> {
            // For example, an enabled age check gives a list of two entries, while a disabled one
            // gives just the age check.
            return if (ageCheck.isEnabled) {
                listOf(ageCheck, showOdds)
            } else {
                listOf(ageCheck)
            }
        }
    }

    //endregion
}
