/*
 * Runs a one-field screen: when the action button is tapped, the password input's text is
 * lowercased and passed to LoginPresenter.requestLogin. The presenter then calls the LoginView
 * methods to switch between the action button and the progress bar, enable or disable the input,
 * and show field or general errors from a list of ReviewResult values. The binding is created in
 * onViewCreated, and all later view access is null-safe.
 */
package com.norvilio.login.password.reset

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import app.login.binding.PasswordFormBinding
import app.nav.ResourceIds
import app.review.state.ReviewResult
import app.ui.extensions2.setGone as setConcealed
import app.ui.extensions2.setInvisible as setHidden
import app.ui.extensions2.setVisible as setShown
import auth.LoginPresenter
import auth.LoginView
import landing.LoginBaseFragment
import com.norvilio.login.LoginLayouts
import com.norvilio.login.LoginStrings
import java.util.Locale
import screens.Constants

@AndroidEntryPoint(LoginBaseFragment::class)
class LoginUsernameRequestFragment : Hilt_LoginUsernameRequestFragment<LoginView, LoginPresenter>(), LoginView {
    /**
     * Set in onViewCreated; every use goes through ?..
     */
    private var binding: PasswordFormBinding? = null
    override val layoutId: Int = LoginLayouts.USERNAME_REQUEST
    override val screenId: Int
        get() = Constants.USERNAME_REQUEST
    override fun hideError() {
        // hideError shows the progress bar in place of the action button; showProgress restores
        // the button and removes the bar with setGone.
        binding?.actionButton?.setHidden()
        binding?.progressBar?.setShown()
    }
    override fun showProgress() {
        binding?.actionButton?.setShown()
        binding?.progressBar?.setConcealed()
    }
    override fun hideProgress() {
        // hideProgress disables the only input, and showError enables it again.
        binding?.passwordInput?.isEnabled = false
    }
    override fun showError() {
        binding?.passwordInput?.isEnabled = true
    }
    override fun onResume() {
        super.onResume()
        eventDispatcher.trackScreenFragment(this, screenId)
    }
    override fun showValidationErrors(errors: List<ReviewResult>) {
        // Idle and Requested both report against passwordInput with different strings, Completed
        // shows a general message, and a Failed with no message shows an empty string.
        errors.forEach { result -> when(result) {
            ReviewResult.Idle -> binding?.passwordInput?.showError(getString(LoginStrings.PASSWORD_EMPTY))
            ReviewResult.Requested -> binding?.passwordInput?.showError(getString(LoginStrings.PASSWORD_TOO_SHORT))
            ReviewResult.Completed -> showErrorMessageRes(ResourceIds.COMMON_ERROR)
            is ReviewResult.Failed -> showErrorMessage(result.throwable.message ?: "")
        } }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PasswordFormBinding.bind(view).apply {
            actionButton.setOnClickListener { passwordInput.clearError()
                presenter().requestLogin((passwordInput.editTextContents).lowercase(Locale.getDefault())) }
        }
    }
}
