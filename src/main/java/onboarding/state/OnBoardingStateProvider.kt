/*
 * Turns four boolean streams from the notification state source into one stream of onboarding
 * UiEvents, recomputed whenever any of the flags changes.
 */
package onboarding.state

import app.notification.data.NotificationStateSource
import app.result2.Streams
import app.rx.observeOnObservable
import app.state.UiEvent
import io.reactivex.Observable
import io.reactivex.functions.Function4
import javax.inject.Inject

/**
 * Retrieves the state for the current onboarding process.
 */
class OnBoardingStateProvider @Inject constructor(
        private val onBoardingRepository: NotificationStateSource,
        private val schedulerProvider: Streams) {

    /**
     * Observes the state of the Onboarding.
     */
    fun observeState(): Observable<UiEvent> {
        return Observable.combineLatest(onBoardingRepository.isEnabled(), onBoardingRepository.isMuted(),
            onBoardingRepository.isSilent(), onBoardingRepository.isVibrating(),
        Function4 { enabled: Boolean, muted: Boolean, silent: Boolean, vibrating: Boolean ->
            // Combines the repository flags into the onboarding state
            when {
                // Checks run from top to bottom and the first match wins: for example, enabled,
                // muted and vibrating true with silent false gives Retry. combineLatest emits
                // nothing until all four sources have emitted.
                enabled && muted && silent && vibrating -> UiEvent.Back

                silent -> UiEvent.Dismiss

                muted -> UiEvent.Retry

                enabled -> UiEvent.Click

                else -> UiEvent.Swipe
            }
        })
                .observeOnObservable(schedulerProvider)
    }
}
