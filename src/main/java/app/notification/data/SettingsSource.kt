package app.notification.data

import og.b_2
import og.q_2
import review2.AppstoreReviewTriggerEntity

/**
 * Saves and observes the same AppstoreReviewTriggerEntity type.
 */
interface SettingsSource {
    fun saveSettings(trigger: AppstoreReviewTriggerEntity): b_2
    fun observeSettings(): q_2<AppstoreReviewTriggerEntity>
}
