package app.onboarding

import app.core.navigation.BasePresenter
import app.core.navigation.NavigableView
import javax.inject.Inject
import app.state.UiState
import com.norvilio.onboarding.OnBoardingStateMachine

class OnboardingPresenter @Inject constructor(private val stateMachine: OnBoardingStateMachine) : BasePresenter<NavigableView>(),
    OnboardingActions {
    override fun goNext() {
        // Each action is forwarded as a UiState instance. The state machine decides the resulting
        // transition.
        stateMachine.handleAction(UiState.Empty)
        // Confirming also ends the last step, as declining does: Empty alone leaves the state as it was.
        stateMachine.handleAction(UiState.Loading)
    }

    override fun finish() {
        stateMachine.handleAction(UiState.Loading)
    }
}
