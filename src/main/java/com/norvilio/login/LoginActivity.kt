/*
 * Hosts the login navigation graph in a NavHostFragment, shows the splash logo and starts the
 * presenter. The presenter then calls back through LoginView: navigateToNext reports a screen
 * event, and closeScreen finishes the activity.
 */
package com.norvilio.login

import android.os.Bundle
import core.CompetitionResIds
import core.Constants
import app.login.binding.FragmentHostBinding
import app.ui.extensions2.loadDrawableRes
import app.core.navigation.NavigationActivity
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.NavHostFragment
import au.com.norvilio.R

@AndroidEntryPoint(NavigationActivity::class)
class LoginActivity : Hilt_LoginActivity<LoginView, LoginPresenter>(), LoginView {

  override val layoutId = LoginIds.ACTIVITY_LOGIN

  override fun closeScreen() {
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = FragmentHostBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // The host is created only on first launch, because after recreation the fragment manager
    // restores the existing host and adding another would duplicate it.
    if (savedInstanceState == null) {
      // The login graph's host; it opens the deep link the activity was started with.
      val host = NavHostFragment.create(R.xml.account_login_graph)
      // Making the host the primary navigation fragment lets it handle back presses.
      supportFragmentManager.beginTransaction().replace(layoutId, host).setPrimaryNavigationFragment(host).commitNow()
    }
    binding.image.loadDrawableRes(CompetitionResIds.ICON_LOGO_SPLASH_512)
    presenter.load()
  }

  override fun onDestroy() {
    // The presenter is detached before the activity's own teardown runs.
    presenter.onDetach()
    super.onDestroy()
  }

  override fun navigateToNext() {
    val eventId = Constants.EVENT_ID_RATING_ACTIVITY_LANDING
    eventDispatcher.trackScreen(this, eventId)
  }
}
