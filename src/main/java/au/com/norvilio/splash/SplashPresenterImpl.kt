package au.com.norvilio.splash

import app.config.AppConfigRepository
import app.ui.extensions2.subscribeSingleWithCallbacks
import favourites.FavouritesUseCase
import app.core.navigation.BasePresenter
import og.x_2
import onboarding.state.OnBoardingCompletedUseCase
import org.joda.time.b_2
import app.progress.VideoProgressInteractor
import app.home.AppConfigFlagUseCase
import app.home.UserSettingsUseCase

class SplashPresenterImpl(
    private val finishedOnBoardingUseCase: OnBoardingCompletedUseCase,
    private val forceUpdateUseCase: AppConfigFlagUseCase,
    private val getFavouritesUseCase: FavouritesUseCase,
    private val videoProgressUseCase: VideoProgressInteractor,
    private val userSettingsUseCase: UserSettingsUseCase,
    private val firebaseConfig: AppConfigRepository
) : BasePresenter<SplashView>(), SplashPresenter {

    companion object {
        /**
         * 168 hours is seven days.
         */
        private const val historyHours = 168
    }

    override fun load() {
        // When this flag is on, only the update dialog is shown and settings are kept.
        val showExitMessage = forceUpdateUseCase.isFeatureEnabled()
        val preferenceUseCase = finishedOnBoardingUseCase.observeCompleted()

        // Both sources are combined into a pair, so the decision waits for both values.
        x_2.L(showExitMessage, preferenceUseCase) { first: Boolean, second: Boolean -> first to second }
            .subscribeSingleWithCallbacks({ (showExitMessage, preference) ->
                if (!showExitMessage) {
                    userSettingsUseCase.resetSettings()
                }
                when {
                    showExitMessage -> view?.showUpdateDialog()
                    preference -> view?.navigateToOnboarding()
                    else -> view?.navigateToHome()
                }
            }, {
                // Any failure falls back to onboarding rather than leaving the splash stuck.
                view?.navigateToOnboarding()
            })
            .also { addDisposable(it) }

        // These cleanup calls run on every load, whatever the decision, and are not added as
        // disposables.
        b_2.y().v(historyHours)
            .let { videoProgressUseCase.clearBefore(it).r() }
        getFavouritesUseCase.syncUserFavourites().r()
        getFavouritesUseCase.saveAllTeamsWithRetry().r()
    }
}
