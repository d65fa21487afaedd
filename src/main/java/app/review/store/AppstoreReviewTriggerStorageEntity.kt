/*
 * Flat record serialised to preferences as JSON; every field has a default, and the date is kept
 * as epoch milliseconds.
 */
package app.review.store

import org.joda.time.DateTime

data class AppstoreReviewTriggerStorageEntity(
	val appLaunchCount: Int = 0,
	val userPromptedToReview: Boolean = false,
	val userRatedApp: Boolean = false,
	val datePromptedMillis: Long = DateTime.now().millis
)
