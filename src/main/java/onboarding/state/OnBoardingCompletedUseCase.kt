package onboarding.state

import app.result2.Streams
import app.rx.observeOnSingle
import app.state.UiEvent
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Use case to determine if the onboarding is done, i.e. its state is [UiEvent.Back].
 */
class OnBoardingCompletedUseCase @Inject constructor(
        private val onBoardingCurrentStateUseCase: OnBoardingStateProvider,
        private val schedulerProvider: Streams
) {

    /**
     * Yields true only for a UiEvent.Back state. false is the fallback value passed to first.
     */
    fun observeCompleted(): Single<Boolean> {
        return onBoardingCurrentStateUseCase.observeState()
                .takeUntil(Observable.interval(COMPLETION_TIMEOUT_SECONDS, TimeUnit.SECONDS))
                .map { it is UiEvent.Back }
                .first(false)
                .observeOnSingle(schedulerProvider)
    }

    companion object {
        /**
         * This is in seconds, because it is passed together with TimeUnit.SECONDS.
         */
        private const val COMPLETION_TIMEOUT_SECONDS = 2L
    }
}
