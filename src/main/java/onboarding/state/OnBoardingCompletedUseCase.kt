package onboarding.state

import app.result2.Streams
import app.rx.observeOnSingle
import app.state.UiEvent
import java.util.concurrent.TimeUnit
import og.q_2
import og.x_2

/**
 * Use case to determine if the onboarding is done, i.e. its state is [UiEvent.Back].
 */
class OnBoardingCompletedUseCase(
        private val onBoardingCurrentStateUseCase: OnBoardingStateProvider,
        private val schedulerProvider: Streams
) {

    /**
     * Yields true only for a UiEvent.Back state. false is the fallback value passed to Q.
     */
    fun observeCompleted(): x_2<Boolean> {
        return onBoardingCurrentStateUseCase.observeState()
                .N0(q_2.k0(COMPLETION_TIMEOUT_SECONDS, TimeUnit.SECONDS))
                .m0 { it is UiEvent.Back }
                .Q(false)
                .observeOnSingle(schedulerProvider)
    }

    companion object {
        /**
         * This is in seconds, because it is passed together with TimeUnit.SECONDS.
         */
        private const val COMPLETION_TIMEOUT_SECONDS = 2L
    }
}
