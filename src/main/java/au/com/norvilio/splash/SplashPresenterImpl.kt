/*
 * Decides where the app goes at launch and starts background housekeeping. load() zips the feature
 * flag and the onboarding-completed result into one pair, then picks exactly one view action. An
 * error from either source falls back to onboarding. Only this decision is added for disposal. The
 * cleanup and sync subscriptions are left to run on their own.
 */
package au.com.norvilio.splash

import app.config.AppConfigRepository
import app.ui.extensions2.subscribeSingleWithCallbacks
import favourites.FavouritesUseCase
import app.core.navigation.BasePresenter
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import onboarding.state.OnBoardingCompletedUseCase
import org.joda.time.DateTime
import app.progress.VideoProgressInteractor
import app.home.AppConfigFlagUseCase
import app.home.UserSettingsUseCase

class SplashPresenterImpl @Inject constructor(
    private val finishedOnBoardingUseCase: OnBoardingCompletedUseCase,
    private val forceUpdateUseCase: AppConfigFlagUseCase,
    private val getFavouritesUseCase: FavouritesUseCase,
    private val videoProgressUseCase: VideoProgressInteractor,
    private val userSettingsUseCase: UserSettingsUseCase,
    private val firebaseConfig: AppConfigRepository
) : BasePresenter<SplashView>(), SplashPresenter {

    companion object {
        /**
         * 168 hours is 7 days. Video progress older than that is cleared on each load.
         */
        private const val historyHours = 168
    }

    override fun load() {
        val showExitMessage = forceUpdateUseCase.isFeatureEnabled()
        val preferenceUseCase = finishedOnBoardingUseCase.observeCompleted()

        Single.zip(showExitMessage, preferenceUseCase, BiFunction { first: Boolean, second: Boolean -> first to second })
            .subscribeSingleWithCallbacks({ (showExitMessage, preference) ->
                if (!showExitMessage) {
                    // Notification settings are refreshed only when the update dialog won't be
                    // shown.
                    userSettingsUseCase.refreshNotificationsEnabled()
                }
                when {
                    showExitMessage -> view?.showUpdateDialog()
                    preference -> view?.navigateToHome()
                    else -> view?.navigateToOnboarding()
                }
            }, {
                view?.navigateToOnboarding()
            })
            .also { addDisposable(it) }

        DateTime.now().minusHours(historyHours)
            .let { videoProgressUseCase.clearBefore(it).subscribe() }
        getFavouritesUseCase.syncUserFavourites().subscribe()
        getFavouritesUseCase.saveAllTeamsWithRetry().subscribe()
    }
}
