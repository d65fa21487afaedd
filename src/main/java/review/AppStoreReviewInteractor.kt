/*
 * Decides from stored review settings whether to show the store review prompt or reset the launch
 * counter, and writes updated settings back. observeState maps each settings emission to one
 * decision. handleTrigger, resetTrigger and onAppLaunch each build a settings entity and save it
 * through scheduleRetry. The caller must subscribe to the returned Completable for the write to
 * happen.
 */
package review

import app.notification.data.SettingsSource
import app.result2.Streams
import app.rx.observeOnCompletable
import app.rx.observeOnObservable
import io.reactivex.Completable
import io.reactivex.Observable
import review2.AppstoreReviewTriggerEntity
import review2.ReviewResponse
import javax.inject.Inject

class AppStoreReviewInteractor @Inject constructor(
    private val appStoreReviewTriggerRepository: SettingsSource,
    private val schedulerProvider: Streams
) {
    private val minDaysBetweenReviews = 30 //days between asking the user to rate us
    private val maxTriggerCount = 30 //number of app launches before the user will be prompted to rate us
    data class AppStoreReviewEntity(
        val trigger: AppstoreReviewTriggerEntity,
        //whether to show the store review popup
        val showStoreReviewPopup: Boolean,
        //whether the app launch counter should be reset
        val shouldResetAppLaunchCounter: Boolean
        ) {
    }

    /**
     * Branches are tested in order and the first match wins, so a Declined status gives no popup
     * and no reset even at the launch limit. For example, count 30, prompted, last prompt 12 days
     * ago and not Declined gives a reset. Because the bound is inclusive, a prompt exactly 30 days
     * ago still resets. The popup needs count 30 and status Rated, with no earlier branch
     * matching. defer plus retry(1) subscribes to observeSettings once more after an error.
     */
    fun observeState(): Observable<AppStoreReviewEntity> {
        return Observable.defer {
            appStoreReviewTriggerRepository.observeSettings().switchMap {
                when {
                    it.userRatedApp ==  ReviewResponse.Declined -> {
                        Observable.just(
                            AppStoreReviewEntity(
                                it,
                                showStoreReviewPopup = false,
                                shouldResetAppLaunchCounter = false
                            )
                        )
                    }

                    //prompted within the waiting period: reset the launch counter
                    it.appLaunchCount == maxTriggerCount &&
                            it.userPromptedToReview &&
                            org.joda.time.Days.daysBetween(it.datePrompted, org.joda.time.DateTime.now()).days <= minDaysBetweenReviews -> {
                        Observable.just(
                            AppStoreReviewEntity(
                                it,
                                showStoreReviewPopup = false,
                                shouldResetAppLaunchCounter = true
                            )
                        )
                    }

                    //launch count reached: show the review popup
                    it.appLaunchCount == maxTriggerCount && it.userRatedApp == ReviewResponse.Rated -> {
                        Observable.just(
                            AppStoreReviewEntity(
                                it,
                                showStoreReviewPopup = true,
                                shouldResetAppLaunchCounter = false
                            )
                        )
                    }
                    else -> {
                        Observable.just(
                            AppStoreReviewEntity(
                                it,
                                showStoreReviewPopup = false,
                                shouldResetAppLaunchCounter = false
                            )
                        )
                    }
                }
            }
                .observeOnObservable(schedulerProvider)
        }
            .retry(1)
    }

    /**
     * Increments the launch counter and saves settings
     */
    fun handleTrigger(trigger: AppstoreReviewTriggerEntity): Completable {
        // The count stops at maxTriggerCount: 29 becomes 30, while 30 is saved unchanged, so the
        // equality checks in observeState can still match.
        return if (trigger.appLaunchCount < maxTriggerCount) {
            val newTrigger = trigger.copy(appLaunchCount = trigger.appLaunchCount + 1)
            scheduleRetry(newTrigger)
        } else {
            scheduleRetry(trigger)
        }
    }

    /**
     * Resets the launch counter
     */
    fun onAppLaunch(): Completable {
        // Overwrites the stored settings with a fresh entity: count 0, not prompted, status
        // Declined and prompt date now.
        return scheduleRetry(AppstoreReviewTriggerEntity(
            appLaunchCount = 0,
            userPromptedToReview = false,
            userRatedApp = ReviewResponse.Declined,
            datePrompted = org.joda.time.DateTime.now()
        ))
    }

    fun resetTrigger(trigger: AppstoreReviewTriggerEntity): Completable {
        // Keeps the rating status and prompt date, sets the count to zero and marks the user as
        // prompted.
        return scheduleRetry(trigger.copy(
            appLaunchCount = 0,
            userPromptedToReview = true
        ))
    }

    /**
     * defer makes each subscription call saveSettings again, and retry(1) repeats the save once
     * after a failure before the error reaches the caller.
     */
    private fun scheduleRetry(trigger: AppstoreReviewTriggerEntity): Completable =
        Completable.defer {
            appStoreReviewTriggerRepository.saveSettings(trigger).observeOnCompletable(schedulerProvider)
        }
            .retry(1)
}
