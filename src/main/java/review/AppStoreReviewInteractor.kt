package review

import app.notification.data.SettingsSource
import app.result2.Streams
import app.rx.observeOnCompletable
import app.rx.observeOnObservable
import og.b_2
import og.q_2
import review2.AppstoreReviewTriggerEntity
import review2.ReviewResponse

class AppStoreReviewInteractor(
    private val appStoreReviewTriggerRepository: SettingsSource,
    private val schedulerProvider: Streams
) {
    private val minDaysBetweenReviews = 30 //days between asking the user to rate us
    /**
     * observeState compares the count with == against this value, and handleTrigger stops counting
     * at it, so both must use the same cap.
     */
    private val maxTriggerCount = 30 //number of app launches before the user will be prompted to rate us
    data class AppStoreReviewEntity(
        val trigger: AppstoreReviewTriggerEntity,
        //whether to show the store review popup
        val showStoreReviewPopup: Boolean,
        //whether the app launch counter should be reset
        val shouldResetAppLaunchCounter: Boolean
        ) {
    }

    fun observeState(): q_2<AppStoreReviewEntity> {
        return q_2.A {
            appStoreReviewTriggerRepository.observeSettings().K0 {
                // Branches are checked in order. A Declined response wins before any launch-count
                // check.
                when {
                    it.userRatedApp ==  ReviewResponse.Declined -> {
                        q_2.l0(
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
                            org.joda.time.g_2.l(it.datePrompted, org.joda.time.b_2.y()).m() <= minDaysBetweenReviews -> {
                        q_2.l0(
                            AppStoreReviewEntity(
                                it,
                                showStoreReviewPopup = false,
                                shouldResetAppLaunchCounter = true
                            )
                        )
                    }

                    //launch count reached: show the review popup
                    it.appLaunchCount == maxTriggerCount && it.userRatedApp == ReviewResponse.Rated -> {
                        // Needs a count of exactly maxTriggerCount and a Rated response, after the
                        // reset branch has not matched.
                        q_2.l0(
                            AppStoreReviewEntity(
                                it,
                                showStoreReviewPopup = true,
                                shouldResetAppLaunchCounter = false
                            )
                        )
                    }
                    else -> {
                        q_2.l0(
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
            .x0(1)
    }

    /**
     * Increments the launch counter and saves settings
     */
    fun handleTrigger(trigger: AppstoreReviewTriggerEntity): b_2 {
        // The counter stops at the cap: 29 becomes 30, while 30 or more is saved unchanged, so the
        // equality checks in observeState keep matching.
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
    fun onAppLaunch(): b_2 {
        // Userratedapp is saved as Declined, which makes the first branch of observeState match
        // until a later save changes it.
        return scheduleRetry(AppstoreReviewTriggerEntity(
            appLaunchCount = 0,
            userPromptedToReview = false,
            userRatedApp = ReviewResponse.Declined,
            datePrompted = org.joda.time.b_2.y()
        ))
    }

    /**
     * Keeps userRatedApp and datePrompted from the given trigger. Only the count and the prompted
     * flag change.
     */
    fun resetTrigger(trigger: AppstoreReviewTriggerEntity): b_2 {
        return scheduleRetry(trigger.copy(
            appLaunchCount = 0,
            userPromptedToReview = true
        ))
    }

    /**
     * Every save goes through here, so all writes use the same scheduler.
     */
    private fun scheduleRetry(trigger: AppstoreReviewTriggerEntity): b_2 =
        b_2.f {
            appStoreReviewTriggerRepository.saveSettings(trigger).observeOnCompletable(schedulerProvider)
        }
            .q(1)
}
