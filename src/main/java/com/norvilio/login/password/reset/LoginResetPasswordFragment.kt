/*
 * Runs the reset-password screen: when the submit button is tapped, it sends the text of three
 * inputs to ResetPasswordPresenter.resetPassword. The presenter then calls back through the
 * ResetPasswordView methods to switch the button and progress bar, enable or disable the inputs,
 * show per-field or general errors, or show a success toast. The binding exists only between
 * onViewCreated and onDestroyView. Every view access goes through ?., so callbacks that arrive
 * while no view exists do nothing. The screen is reported to eventDispatcher on each resume.
 */
package com.norvilio.login.password.reset

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.login.binding.InputFormBinding
import app.nav.ResourceIds
import app.review.state.FetchResult
import app.ui.extensions2.setGone as setConcealed
import app.ui.extensions2.setInvisible as setHidden
import app.ui.extensions2.setVisible as setShown
import landing.LoginBaseFragment
import auth.ResetPasswordPresenter
import auth.ResetPasswordView
import com.norvilio.login.LoginLayouts
import com.norvilio.login.LoginStrings
import screens.Constants

@AndroidEntryPoint(LoginBaseFragment::class)
class LoginResetPasswordFragment : Hilt_LoginResetPasswordFragment<ResetPasswordView, ResetPasswordPresenter>(), ResetPasswordView {
    /**
     * Bound in onViewCreated and set back to null in onDestroyView.
     */
    private var binding: InputFormBinding? = null
    override val layoutId: Int = LoginLayouts.RESET_PASSWORD
    override val screenId: Int
        get() = Constants.RESET_PASSWORD
    override fun hideError() {
        // hideError swaps the submit button for the progress bar; showProgress below does the
        // reverse, using setGone on the bar.
        binding?.submitButton?.setHidden()
        binding?.progressBar?.setShown()
    }
    override fun showProgress() {
        binding?.submitButton?.setShown()
        binding?.progressBar?.setConcealed()
    }
    override fun hideProgress() {
        // hideProgress disables all three inputs, and showError turns them back on.
        binding?.emailInput?.isEnabled = false
        binding?.nameInput?.isEnabled = false
        binding?.phoneInput?.isEnabled = false
    }
    override fun showError() {
        binding?.emailInput?.isEnabled = true
        binding?.nameInput?.isEnabled = true
        binding?.phoneInput?.isEnabled = true
    }
    override fun onResetSuccess() {
        // context is null once the fragment is detached, so a late success callback shows no
        // toast.
        context?.apply {
            Toast.makeText(this, LoginStrings.RESET_SUCCESS, Toast.LENGTH_SHORT).show()
        }
    }
    override fun onResume() {
        super.onResume()
        eventDispatcher.trackScreenFragment(this, screenId)
    }
    override fun showValidationErrors(errors: List<FetchResult>) {
        // Each result in the list produces its own message, so one call can mark several fields;
        // an empty list shows nothing.
        errors.forEach { result -> when(result) {
            FetchResult.FetchIdle -> binding?.phoneInput?.showError(resources.getString(LoginStrings.INVALID_PHONE))
            FetchResult.FetchLoading -> binding?.emailInput?.showError(resources.getString(LoginStrings.INVALID_EMAIL))
            FetchResult.FetchSuccess -> binding?.nameInput?.showError(resources.getString(LoginStrings.INVALID_USERNAME))
            FetchResult.FetchEmpty -> showErrorMessageRes(ResourceIds.COMMON_ERROR)
            is FetchResult.FetchFailed ->
                showErrorMessage(result.throwable.message ?: "")
        } }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = InputFormBinding.bind(view).apply {
            // Errors from the previous attempt are cleared first, so only the presenter's new
            // results are shown.
            submitButton.setOnClickListener { phoneInput.clearError()
                emailInput.clearError()
                nameInput.clearError()
                // phoneInput's text is passed as code, emailInput's as newPassword and nameInput's
                // as confirmedNewPassword.
                presenter().resetPassword(
                    code = phoneInput.editTextContents,
                    newPassword = emailInput.editTextContents,
                    confirmedNewPassword = nameInput.editTextContents)
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
