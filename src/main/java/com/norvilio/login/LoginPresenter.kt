/*
 * Presenter contract for LoginView, where load starts the login flow.
 */
package com.norvilio.login

import app.core.navigation.Presenter

interface LoginPresenter : Presenter<LoginView> {
  fun load()
}
