/*
 * Subscribes to the onboarding state stream when loaded and turns each emitted event into a
 * navigation action for whatever view is attached; the subscription is held through addDisposable.
 */
package com.norvilio.onboarding

import app.ui.extensions2.subscribeWithCallbacks
import app.core.navigation.BasePresenter
import javax.inject.Inject

class OnBoardingPresenter @Inject constructor(private val onBoardingStateMachine: OnBoardingStateMachine)
    : BasePresenter<OnBoardingViewState>(), OnBoardingView {

    override fun load() {
        addDisposable(
            onBoardingStateMachine.getState().subscribeWithCallbacks({ action ->
                view?.navigate2(onBoardingStateMachine.toNavAction(action))
            })
        )
    }
}
