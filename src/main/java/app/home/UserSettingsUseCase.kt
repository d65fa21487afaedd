/*
 * Provides a thin layer over ToggleSource for reading and toggling settings. observeUserSettings,
 * setFlagAsync and observeFlag go through the Streams helper. observeSettingsSnapshot and
 * observeDetails return the repository stream untouched, so their subscribers decide the thread.
 */
package app.home

import javax.inject.Inject

import app.model2.PreferenceSetting
import app.notification.data.ToggleSource
import app.result2.Streams
import app.rx.observeOnCompletable
import app.rx.observeOnObservable
import io.reactivex.Completable
import io.reactivex.Observable

class UserSettingsUseCase @Inject constructor(
    private val userSettingsRepository: ToggleSource,
    private val schedulerProvider: Streams) {

    fun refreshNotificationsEnabled() = userSettingsRepository.refreshNotificationsEnabled()

    /**
     * MatchesWithScoresUseCase combines this stream with chosen match ids, so each emission here
     * can change score visibility on fixtures already loaded.
     */
    fun observeUserSettings(): Observable<PreferenceSetting.HideMatchScores> = userSettingsRepository
            .getSoundState()
            .observeOnObservable(schedulerProvider)

    /**
     * Unlike observeUserSettings, this stream is not passed through the Streams helper.
     */
    fun observeSettingsSnapshot(): Observable<PreferenceSetting.GeneralLocation> = userSettingsRepository
            .getNotificationState()

    fun observeDetails(): Observable<PreferenceSetting.OddsShow> = userSettingsRepository
        .getEmailState()

    fun setFlagAsync(enabled: Boolean): Completable = userSettingsRepository
            .toggleVibration(enabled)
            .observeOnCompletable(schedulerProvider)

    /**
     * Like refreshNotificationsEnabled and setFlagValue, this returns the repository result
     * directly, with no scheduler switch.
     */
    fun setOtherFlag(enabled: Boolean) = userSettingsRepository.setPushEnabled(enabled)

    fun setFlagValue(enabled: Boolean) = userSettingsRepository.setEmailEnabled(enabled)

    fun observeFlag(): Observable<Boolean> = userSettingsRepository
        .isVibrationOn()
        .observeOnObservable(schedulerProvider)
}
