package app.review.store

import android.content.SharedPreferences
import app.notification.data.SettingsSource
import com.google.gson.Gson
import og.q_2
import org.joda.time.b_2
import review2.AppstoreReviewTriggerEntity
import review2.ReviewResponse
import x5.e_2

class ReviewTriggerStore(
	val gson: Gson,
	private val sharedPreferences: SharedPreferences,
) : SettingsSource {
	private val store = e_2.a(sharedPreferences)

	override fun observeSettings(): q_2<AppstoreReviewTriggerEntity> {
		// The second argument is the JSON of an all-default storage entity.
		return store.e(
			KEY_REVIEW_PROMPT_TRIGGERS_SETTINGS,
			gson.toJson(AppstoreReviewTriggerStorageEntity())
		)
		.a()
		.m0 { json ->
			return@m0 gson.fromJson(json, AppstoreReviewTriggerStorageEntity::class.java)
				.let {
					AppstoreReviewTriggerEntity(
						appLaunchCount = it.appLaunchCount,
						userPromptedToReview = it.userPromptedToReview,
						userRatedApp = if (it.userRatedApp) ReviewResponse.Declined else ReviewResponse.Rated,
						datePromptedToReview = b_2(it.datePromptedMillis)
					)
				}
		}
	}

	override fun saveSettings(trigger: AppstoreReviewTriggerEntity): og.b_2 {
		return og.b_2.k {
			// apply() writes to disk in the background and reports no failure.
			sharedPreferences.edit()
				.putString(
					KEY_REVIEW_PROMPT_TRIGGERS_SETTINGS,
					gson.toJson(
						AppstoreReviewTriggerStorageEntity(
							appLaunchCount = trigger.appLaunchCount,
							userPromptedToReview = trigger.userPromptedToReview,
							userRatedApp = trigger.userRatedApp == ReviewResponse.Declined,
							datePromptedMillis = trigger.datePromptedToReview.c()
						)
					)
				)
				.apply()
		}
	}

	companion object {
		/**
		 * Renaming this key orphans values already saved under it.
		 */
		private const val KEY_REVIEW_PROMPT_TRIGGERS_SETTINGS = "APP_STORE_REVIEW_TRIGGERS"
	}
}
