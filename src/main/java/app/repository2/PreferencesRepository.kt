/*
 * Implements the toggle source by forwarding each call to one of two stores. The preferences store
 * holds the show-odds, over-age, hide-match-scores and location values, and the notification store
 * holds the notifications-enabled flag. Getters hand back the store's Observable unchanged. Most
 * setters return nothing, but toggleVibration returns the store's Completable.
 */
package app.repository2

import javax.inject.Inject

import app.datastore.NotificationDataStore
import app.datastore.PreferencesDataStore
import app.model2.PreferenceSetting
import app.notification.data.ToggleSource
import io.reactivex.Completable
import io.reactivex.Observable

class PreferencesRepository @Inject constructor(
    private val preferencesDataStore: PreferencesDataStore,
    private val notificationsDataStore: NotificationDataStore
) : ToggleSource {
    /**
     * Reads the over-age value that setSmsEnabled writes.
     */
    override fun getPushState(): Observable<PreferenceSetting.OddsAgeCheck> =
        preferencesDataStore.observeIsOverAge()

    override fun refreshNotificationsEnabled() {
        notificationsDataStore.refreshNotificationsEnabled()
    }

    override fun setPushEnabled(isOn: Boolean) {
        // Writes the flag that isVibrationOn observes.
        notificationsDataStore.updateNotificationsEnabled(isOn)
    }

    /**
     * Reads the show-odds value that setEmailEnabled writes.
     */
    override fun getEmailState(): Observable<PreferenceSetting.OddsShow> =
        preferencesDataStore.observeShowOdds()

    override fun setEmailEnabled(isOn: Boolean) {
        preferencesDataStore.setShowOdds(isOn)
    }

    override fun setSmsEnabled(isOn: Boolean) {
        preferencesDataStore.setIsOverAge(isOn)
    }

    /**
     * Reads the hide-match-scores value that toggleVibration writes.
     */
    override fun getSoundState(): Observable<PreferenceSetting.HideMatchScores> =
        preferencesDataStore.observeHideMatchScores()

    override fun isVibrationOn(): Observable<Boolean> =
        notificationsDataStore.observeNotificationsEnabled()

    /**
     * Nothing is written until the returned Completable is subscribed, if the store's Completable
     * is lazy.
     */
    override fun toggleVibration(isOn: Boolean): Completable =
        preferencesDataStore.setHideMatchScores(isOn)

    override fun setSoundEnabled(isOn: Boolean) {
        preferencesDataStore.setLocation(isOn)
    }

    override fun getNotificationState(): Observable<PreferenceSetting.GeneralLocation> =
        preferencesDataStore.observeLocationPermission()
}
