/*
 * Drives the settings screen. load() clears earlier subscriptions, refreshes notification channels
 * and subscribes twice to the store-review state. One subscription takes a single emission and
 * asks the interactor to evaluate the trigger. The other follows every emission, remembers the
 * latest trigger, and either shows the review prompt or resets the trigger. requestReview() reads
 * that remembered trigger, so it must run only after load() has received at least one state.
 */
package app.di3

import app.core.navigation.BasePresenter
import app.notifications.settings.NotificationSettingsInteractor
import app.ui.extensions2.subscribeResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import org.joda.time.DateTime
import review.AppStoreReviewInteractor
import review2.AppstoreReviewTriggerEntity
import review2.ReviewResponse

class SettingsPresenterImpl(
    private val notificationSettingsUseCase: NotificationSettingsInteractor,
    private val storeReviewUseCase: AppStoreReviewInteractor
):BasePresenter<SettingsView>(),SettingsPresenter{

    /**
     * Set by the first state emission; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentAppStoreReviewTrigger: AppstoreReviewTriggerEntity

    private val disposables = CompositeDisposable()

    private fun observeReviewEvents(){
        disposables.add(
            storeReviewUseCase.observeState().subscribe {
                currentAppStoreReviewTrigger = it.trigger
                if (it.showStoreReviewPopup) {
                    view?.showReviewPrompt()
                    storeReviewUseCase.resetTrigger(it.trigger).subscribe()
                } else if (it.shouldResetAppLaunchCounter) {
                    storeReviewUseCase.resetTrigger(it.trigger).subscribe()
                }
            })
    }

    private fun observeTriggerState(){
        // take just one emission of the current trigger state
        disposables.add(storeReviewUseCase.observeState().take(1).subscribe {
            // if the user has already declined a review
            // dispose of the rx pipeline
            if (it.trigger.userRatedApp == ReviewResponse.Declined) {
                // A disposed composite disposes anything added to it later, so subscriptions from
                // any later load() end at once; the trigger below is still evaluated for this
                // emission.
                disposables.dispose()
            }
            // evaluate the current trigger
            storeReviewUseCase.handleTrigger(it.trigger).subscribe()
        })
    }

    override fun dismissReview() {
        storeReviewUseCase.onAppLaunch().subscribe()
    }

    override fun load() {
        disposables.clear()
        // Ties the local subscriptions to the base presenter's disposables, so releasing those
        // also clears these.
        addDisposable(Disposables.fromAction { disposables.clear() })
        addDisposable(notificationSettingsUseCase.updateAllChannels().subscribe())
        observeTriggerState()
        observeReviewEvents()
    }

    override fun requestReview() {
        // store the current date as the prompt date of the trigger
        storeReviewUseCase.resetTrigger(currentAppStoreReviewTrigger.copy(datePrompted = DateTime.now())).subscribe()
    }
}
