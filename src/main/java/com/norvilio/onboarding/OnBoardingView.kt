/*
 * Presenter contract for the onboarding screen; load starts its work.
 */
package com.norvilio.onboarding

import app.core.navigation.Presenter

interface OnBoardingView : Presenter<OnBoardingViewState> {

    fun load()
}
