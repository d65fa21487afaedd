/*
 * Stores review-prompt tracking as one JSON string in shared preferences, converting through
 * AppstoreReviewTriggerStorageEntity both ways; saves made here are re-emitted to observeSettings
 * subscribers.
 */
package app.review.store

import android.content.SharedPreferences
import app.notification.data.SettingsSource
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import org.joda.time.DateTime
import review2.AppstoreReviewTriggerEntity
import review2.ReviewResponse
import javax.inject.Inject
import com.f2prateek.rx.preferences2.RxSharedPreferences

class ReviewTriggerStore @Inject constructor(
	val gson: Gson,
	private val sharedPreferences: SharedPreferences,
) : SettingsSource {
	/**
	 * Wraps the injected preferences so changes to the key emit to observeSettings.
	 */
	private val store = RxSharedPreferences.create(sharedPreferences)

	override fun observeSettings(): Observable<AppstoreReviewTriggerEntity> {
		// A missing key falls back to the JSON of a default entity, whose prompt date is taken
		// when this method is called.
		return store.getString(
			KEY_REVIEW_PROMPT_TRIGGERS_SETTINGS,
			gson.toJson(AppstoreReviewTriggerStorageEntity())
		)
		.asObservable()
		.map { json ->
			return@map gson.fromJson(json, AppstoreReviewTriggerStorageEntity::class.java)
				.let {
					AppstoreReviewTriggerEntity(
						appLaunchCount = it.appLaunchCount,
						userPromptedToReview = it.userPromptedToReview,
						userRatedApp = if (it.userRatedApp) ReviewResponse.Declined else ReviewResponse.Rated,
						datePrompted = DateTime(it.datePromptedMillis)
					)
				}
		}
	}

	override fun saveSettings(trigger: AppstoreReviewTriggerEntity): Completable {
		// Nothing is written until the Completable is subscribed; apply() commits to memory at
		// once and to disk in the background.
		return Completable.fromAction {
			sharedPreferences.edit()
				.putString(
					KEY_REVIEW_PROMPT_TRIGGERS_SETTINGS,
					gson.toJson(
						AppstoreReviewTriggerStorageEntity(
							appLaunchCount = trigger.appLaunchCount,
							userPromptedToReview = trigger.userPromptedToReview,
							userRatedApp = trigger.userRatedApp == ReviewResponse.Declined,
							datePromptedMillis = trigger.datePrompted.millis
						)
					)
				)
				.apply()
		}
	}

	companion object {
		private const val KEY_REVIEW_PROMPT_TRIGGERS_SETTINGS = "APP_STORE_REVIEW_TRIGGERS"
	}
}
