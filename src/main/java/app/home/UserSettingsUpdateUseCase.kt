/*
 * Reads an OddsAgeCheck stream from getPushState and writes a boolean through setSmsEnabled on
 * ToggleSource.
 */
package app.home

import javax.inject.Inject

import app.model2.PreferenceSetting
import app.notification.data.ToggleSource
import app.result2.Streams
import app.rx.observeOnObservable
import io.reactivex.Completable
import io.reactivex.Observable

class UserSettingsUpdateUseCase @Inject constructor(private val userSettingsRepository: ToggleSource,
                                private val schedulerProvider: Streams) {

    companion object {
        private fun setSettingEnabled(updater: UserSettingsUpdateUseCase, enabled: Boolean) {
            updater.userSettingsRepository.setSmsEnabled(enabled)
        }
    }

    fun observeSettings(): Observable<PreferenceSetting.OddsAgeCheck> = userSettingsRepository
            .getPushState()
            .observeOnObservable(schedulerProvider)

    fun updateSetting(enabled: Boolean): Completable {
        // fromCallable defers the write until subscription, so nothing happens unless the
        // Completable is subscribed. A thrown exception becomes onError, and with no scheduler
        // helper the write runs on the subscribing thread.
        return Completable.fromCallable { setSettingEnabled(this, enabled) }
    }
}
