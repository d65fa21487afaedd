/*
 * Holds the state of the app-review prompt: how many times the app has launched, whether and when
 * the user was prompted, and their response. datePrompted defaults to the time the object is
 * constructed.
 */
package review2

import org.joda.time.DateTime

data class AppstoreReviewTriggerEntity(
    val appLaunchCount: Int = 0,
    val userPromptedToReview: Boolean = false,
    val userRatedApp: ReviewResponse = ReviewResponse.Rated,
    val datePrompted: DateTime = DateTime.now()
)
