package app.notification.data

import app.model2.PreferenceSetting
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Each state query returns its own PreferenceSetting subtype. Only toggleVibration returns Completable;
 * the other setters return nothing.
 */
interface ToggleSource {

    fun getNotificationState(): Observable<PreferenceSetting.GeneralLocation>
    fun setEmailEnabled(enable: Boolean)
    fun getSoundState(): Observable<PreferenceSetting.HideMatchScores>
    fun isVibrationOn(): Observable<Boolean>
    fun getEmailState(): Observable<PreferenceSetting.OddsShow>
    fun getPushState(): Observable<PreferenceSetting.OddsAgeCheck>
    fun refreshNotificationsEnabled()
    fun setSoundEnabled(enable: Boolean)
    fun setPushEnabled(enable: Boolean)
    fun toggleVibration(enable: Boolean): Completable
    fun setSmsEnabled(enable: Boolean)

}
