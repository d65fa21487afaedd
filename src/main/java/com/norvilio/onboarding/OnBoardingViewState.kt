/*
 * Marks the onboarding screen as a view that can be navigated.
 */
package com.norvilio.onboarding

import app.core.navigation.NavigableView

interface OnBoardingViewState : NavigableView
