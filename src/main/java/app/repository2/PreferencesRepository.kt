package app.repository2

import app.datastore.NotificationDataStore
import app.datastore.PreferencesDataStore
import app.model2.PreferenceSetting
import app.notification.data.ToggleSource
import io.reactivex.core.Completable
import io.reactivex.core.Observable

/**
 * Each call passes straight to one store. Push reset, push enable and the vibration read go to
 * notificationsDataStore. Everything else, including toggleVibration, goes to
 * preferencesDataStore.
 */
class PreferencesRepository(
    private val preferencesDataStore: PreferencesDataStore,
    private val notificationsDataStore: NotificationDataStore
) : ToggleSource {
    override fun getPushState(): Observable<PreferenceSetting.OddsAgeCheck> =
        preferencesDataStore.getPushState()

    override fun resetPushState() {
        notificationsDataStore.resetPushState()
    }

    override fun setPushEnabled(isOn: Boolean) {
        notificationsDataStore.setPushEnabled(isOn)
    }

    override fun getEmailState(): Observable<PreferenceSetting.OddsShow> =
        preferencesDataStore.getEmailState()

    override fun setEmailEnabled(isOn: Boolean) {
        preferencesDataStore.setEmailEnabled(isOn)
    }

    override fun setSmsEnabled(isOn: Boolean) {
        preferencesDataStore.setSmsEnabled(isOn)
    }

    override fun getSoundState(): Observable<PreferenceSetting.HideMatchScores> =
        preferencesDataStore.getSoundState()

    override fun isVibrationOn(): Observable<Boolean> =
        notificationsDataStore.isVibrationOn()

    override fun toggleVibration(isOn: Boolean): Completable =
        preferencesDataStore.toggleVibration(isOn)

    override fun setSoundEnabled(isOn: Boolean) {
        preferencesDataStore.setSoundEnabled(isOn)
    }

    /**
     * The store method is getGeneralLocation, not a notification-named one; the result type
     * matches it.
     */
    override fun getNotificationState(): Observable<PreferenceSetting.GeneralLocation> =
        preferencesDataStore.getGeneralLocation()
}
