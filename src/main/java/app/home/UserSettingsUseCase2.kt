/*
 * Decides whether scores may be shown by combining the user's toggle from ToggleSource with
 * whether the latest app bus event is an idle event, delivered on the Streams scheduler.
 */
package app.home

import javax.inject.Inject

import app.notification.data.ToggleSource
import app.result2.Streams
import app.rx.observeOnObservable
import app.events.AppEvent
import app.events.AppEventBus
import io.reactivex.Observable

class UserSettingsUseCase2 @Inject constructor(
    private val userSettingsRepository: ToggleSource,
    private val schedulerProvider: Streams,
) {
    /**
     * Emits only after both sources have emitted once; any error becomes a single false, after
     * which the stream completes.
     */
    fun observeShowScores(): Observable<Boolean> =
        Observable.combineLatest(
            observeUserSetting(),
            observeNetworkState(),
        ) { showScores, isIdle ->
            showScores && isIdle
        }.onErrorReturnItem(false).observeOnObservable(schedulerProvider)

    private fun observeNetworkState(): Observable<Boolean> {
        // Every bus event updates the flag: an IdleEvent gives true, any other event false.
        return AppEventBus.observeEvents().map { it is AppEvent.IdleEvent }
    }

    private fun observeUserSetting(): Observable<Boolean> {
        return userSettingsRepository.getEmailState().map { it.isEnabled }
    }
}
