/*
 * Saves an AppstoreReviewTriggerEntity as a Completable and streams that entity type back through
 * observeSettings.
 */
package app.notification.data

import io.reactivex.Completable
import io.reactivex.Observable
import review2.AppstoreReviewTriggerEntity

interface SettingsSource {
    fun saveSettings(trigger: AppstoreReviewTriggerEntity): Completable
    fun observeSettings(): Observable<AppstoreReviewTriggerEntity>
}
