/*
 * Callbacks the login presenter uses to finish the screen or move on.
 */
package com.norvilio.login

import app.core.navigation.NavigableView

interface LoginView : NavigableView {
  fun closeScreen()
  fun navigateToNext()
}
