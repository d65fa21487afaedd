/*
 * Asks for the password of an email taken from the navigation arguments and passes both to the
 * presenter's login. The presenter calls back to swap the button for a progress bar, to enable or
 * disable the input, and to report validation errors. The binding exists only between
 * onViewCreated and onDestroyView. Each callback reaches the views through a null-safe binding, so
 * calls that arrive while the view is gone are ignored. The presenter stays attached until
 * onDestroy and so remains across recreations of the view.
 */
package com.norvilio.login.password.confirmation

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import com.norvilio.login.LoginLayouts
import com.norvilio.login.LoginStrings
import app.nav.ResourceIds
import landing.LoginBaseFragment
import app.login2.ConfirmPasswordFragmentArgs
import app.login2.LoginPresenter as ConfirmPasswordPresenter
import app.login2.LoginView as ConfirmPasswordView
import core.Constants
import app.login.binding.ProgressFormBinding
import app.ui.extensions2.setGone as makeGone
import app.ui.extensions2.setInvisible as makeInvisible
import app.ui.extensions2.setVisible as makeVisible
import app.review.state.LoadResult
import app.review.state.ValidationResult

@AndroidEntryPoint(LoginBaseFragment::class)
class ConfirmPasswordFragment : Hilt_ConfirmPasswordFragment<ConfirmPasswordView, ConfirmPasswordPresenter>(),
  ConfirmPasswordView {

  /**
   * requireArguments throws when the fragment has no arguments. Because the value is lazy, that
   * happens on the first confirm press, not at creation.
   */
  private val args by lazy { ConfirmPasswordFragmentArgs.fromBundle(requireArguments()) }
  override val layoutId = LoginLayouts.FRAGMENT_CONFIRM_PASSWORD
  override val eventId = Constants.EVENT_ID_LOGIN_CONFIRM_PASSWORD
  /**
   * Cleared in onDestroyView so the fragment does not keep a destroyed view tree alive.
   */
  private var binding: ProgressFormBinding? = null

  override fun showProgress() {
    binding?.run {
      // Invisible keeps the button's layout space, so the progress bar takes its place without
      // shifting the form.
      button.makeInvisible()
      progressBar.makeVisible()
    }
  }

  override fun hideProgress() {
    binding?.run {
      button.makeVisible()
      progressBar.makeGone()
    }
  }

  override fun showForm() {
    binding?.run {
      // showForm disables the input, while showForgotPassword enables it.
      input.isEnabled = false
    }
  }

  override fun showForgotPassword() {
    binding?.run {
      input.isEnabled = true
    }
  }

  override fun showValidationErrors(failure: ValidationResult.ValidationErrors) {
    // Each error is reported in turn. LoadEmpty goes onto the input field itself, and every other
    // case becomes a general message. LoadCancelled shows the same idle text as LoadIdle.
    failure.errors.forEach {
      when (it) {
        LoadResult.LoadIdle -> showErrorMessageRes(ResourceIds.STRING_GENERIC_IDLE)
        is LoadResult.LoadFailed -> {
          // Empty text is used when the throwable has no message.
          val failureString = it.throwable.message ?: ""
          showErrorMessage(failureString)
        }
        LoadResult.LoadCancelled -> showErrorMessageRes(ResourceIds.STRING_GENERIC_IDLE)
        LoadResult.LoadDone -> showErrorMessageRes(LoginStrings.STRING_GENERIC_DONE)
        LoadResult.LoadEmpty -> binding?.input?.showErrorRes(LoginStrings.STRING_LOGIN_EMPTY_ERROR)
        LoadResult.LoadLoading -> showErrorMessageRes(ResourceIds.STRING_GENERIC_LOADING)
        LoadResult.LoadRetry -> showErrorMessageRes(LoginStrings.STRING_GENERIC_RETRY)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onDestroy() {
    super.onDestroy()
    // Detaching here rather than in onDestroyView keeps the presenter attached while the view is
    // recreated.
    presenter.onDetach()
  }

  override fun onResume() {
    super.onResume()
    eventDispatcher.trackFragmentEvent(this, eventId)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding = ProgressFormBinding.bind(view)
    // The layout's toolbar becomes the action bar, with its title hidden.
    findAppCompatActivity(this)?.setSupportActionBar(binding?.toolbar)
    findAppCompatActivity(this)?.supportActionBar?.setDisplayShowTitleEnabled(false)
    super.onViewCreated(view, savedInstanceState)
    binding?.apply {
      // The lambda passes along the binding captured during setup.
      button.setOnClickListener { onConfirmClicked(this, it) }
      message.setOnClickListener(this@ConfirmPasswordFragment::onCancelClicked)
    }
  }

  private fun onConfirmClicked(binding: ProgressFormBinding, view: View) {
    hideKeyboard()
    // Clears the previous error before a new attempt, so only errors from this attempt are shown.
    binding.input.clearError()
    val email = args.email
    val pass = binding.input.editTextContents
    presenter.login(email, pass)
  }

  private fun onCancelClicked(view: View) {
    // The message text starts the forgot-password flow.
    presenter.onForgotPassword()
  }
}
