/*
 * Shows the login landing screen: each button in the two-tone layout starts one of the presenter's
 * login actions, and the Up arrow is hidden. The showClose navigation argument controls whether
 * the close icon or the skip text appears. The screen event is reported on every resume. A failed
 * restore is shown as an error message, with its text chosen by failure type.
 */
package com.norvilio.login.landing

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import com.norvilio.login.LoginLayouts
import com.norvilio.login.LoginStrings
import contract.LoginLandingScreen
import core.Constants
import app.login.binding.TwoToneDetailBinding
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import landing.LoginBaseFragment
import app.login.LoginLandingFragmentArgs
import app.login.LoginLandingView
import app.review.state.PurchaseResult as RestoreError
import app.review.state.RestoreResult

@AndroidEntryPoint(LoginBaseFragment::class)
class LoginLandingFragment : Hilt_LoginLandingFragment<LoginLandingScreen, LoginLandingView>(),
  LoginLandingScreen {

  /**
   * Parsed on first access; a fragment started without arguments reads an empty Bundle instead of
   * failing at this point.
   */
  private val args by lazy { LoginLandingFragmentArgs.fromBundle(arguments ?: Bundle()) }
  override val layoutId = LoginLayouts.FRAGMENT_LANDING
  override val eventId = Constants.EVENT_ID_LOGIN_LANDING

  override fun showRestoreFailure(failure: RestoreResult.RestoreFailed) {
    // The when is an expression with no else branch, so every result case must be listed here. A
    // failed purchase shows its throwable's message, or empty text when that message is null.
    val failureString = when (val error = failure.error) {
      RestoreError.PurchaseCancelled -> getString(LoginStrings.STRING_GENERIC_PURCHASE_CANCELLED)
      RestoreError.PurchaseDone -> getString(LoginStrings.STRING_GENERIC_PURCHASE_DONE)
      RestoreError.PurchaseLoading -> getString(LoginStrings.STRING_GENERIC_LOADING)
      RestoreError.PurchaseIdle -> getString(LoginStrings.STRING_GENERIC_IDLE)
      is RestoreError.PurchaseFailed -> error.throwable.message ?: ""
    }
    showErrorMessage(failureString)
  }

  override fun onDestroyView() {
    // The presenter is detached while the view is torn down, before the base class's teardown.
    presenter.onDetach()
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Tracking happens in onResume, so the event fires each time the screen returns to the
    // foreground, not only once.
    eventDispatcher.trackFragmentEvent(this, eventId)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val activity  = findAppCompatActivity(this)
    activity?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    val binding = TwoToneDetailBinding.bind(view)
    binding.tertiaryButton.setOnClickListener(this::onSignInClicked)
    binding.subtitleText.setOnClickListener(this::onCreateAccountClicked)
    binding.icon.setOnClickListener(this::onCloseClicked)
    binding.infoText.setOnClickListener(this::onSkipClicked)
    // Both views follow the same showClose flag, so the close icon and the skip text appear as
    // alternatives.
    binding.icon.setVisible(args.showClose)
    binding.infoText.setGone(args.showClose)
    binding.primaryButton.setOnClickListener(this::onGuestClicked)
    binding.secondaryButton.setOnClickListener(this::onHelpClicked)
    // Loaded only after every listener is attached.
    presenter.load()
  }

  private fun onSignInClicked(view: View) {
    // Bound to tertiaryButton; it starts the Apple login.
    presenter.onAppleLogin()
  }

  private fun onCreateAccountClicked(view: View) {
    // Bound to subtitleText; it starts the Facebook login.
    presenter.onFacebookLogin()
  }

  private fun onCloseClicked(view: View) {
    // The close icon and the skip text both start the Google login.
    presenter.onGoogleLogin()
  }

  private fun onSkipClicked(view: View) {
    presenter.onGoogleLogin()
  }

  private fun onGuestClicked(view: View) {
    presenter.onGuestLogin()
  }

  private fun onHelpClicked(view: View) {
    presenter.onHelp()
  }
}
