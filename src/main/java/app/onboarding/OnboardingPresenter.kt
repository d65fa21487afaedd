package app.onboarding

import app.core.navigation.BasePresenter
import app.state.UiState
import com.norvilio.onboarding.OnBoardingStateMachine

class OnboardingPresenter(private val stateMachine: OnBoardingStateMachine) : BasePresenter<Any>(),
    OnboardingActions {
    override fun goNext() {
        // Each action is forwarded as a UiState instance. The state machine decides the resulting
        // transition.
        stateMachine.handleAction(UiState.Empty.instance)
    }

    override fun finish() {
        stateMachine.handleAction(UiState.Loading.instance)
    }
}
