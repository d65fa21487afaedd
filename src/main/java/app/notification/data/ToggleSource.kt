package app.notification.data

import app.model2.PreferenceSetting
import og.b_2
import og.q_2

/**
 * Each state query returns its own PreferenceSetting subtype. Only toggleVibration returns b_2;
 * the other setters return nothing.
 */
interface ToggleSource {

    fun getNotificationState(): q_2<PreferenceSetting.GeneralLocation>
    fun setEmailEnabled(enable: Boolean)
    fun getSoundState(): q_2<PreferenceSetting.HideMatchScores>
    fun isVibrationOn(): q_2<Boolean>
    fun getEmailState(): q_2<PreferenceSetting.OddsShow>
    fun getPushState(): q_2<PreferenceSetting.OddsAgeCheck>
    fun resetPushState()
    fun setSoundEnabled(enable: Boolean)
    fun setPushEnabled(enable: Boolean)
    fun toggleVibration(enable: Boolean): b_2
    fun setSmsEnabled(enable: Boolean)

}
