package com.norvilio.login

import android.os.Bundle
import analytics.trackScreen
import core.CompetitionResIds
import core.Constants
import app.login.binding.FragmentHostBinding
import app.ui.extensions2.loadDrawableRes

class LoginActivity : MvpActivity<LoginView, LoginPresenter>(), LoginView {

  override val layoutId = LoginIds.ACTIVITY_LOGIN

  /**
   * The close handler is notified before finish() is requested.
   */
  override fun closeScreen() {
    closeHandler.onClose()
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = FragmentHostBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.image.loadDrawableRes(CompetitionResIds.ICON_LOGO_SPLASH_512)
    presenter.load()
  }

  /**
   * Detach first, so the presenter stops calling into this view before the activity tears down.
   */
  override fun onDestroy() {
    presenter.onDetach()
    super.onDestroy()
  }

  /**
   * Only records the landing screen event; this method starts no screen.
   */
  override fun navigateToNext() {
    val eventId = Constants.EVENT_ID_RATING_ACTIVITY_LANDING
    tracker.trackScreen(this, eventId)
  }
}
