/*
 * Runs the sign-in screen. It installs the layout's toolbar as the activity's action bar with no
 * title, connects four clickable views to LoginSignInPresenter, and calls presenter().load() once
 * the listeners are in place. The presenter drives the screen through LoginSignInView: loading
 * state, input enabling, mapping of LoadResult validation errors and PurchaseResult sign-in
 * failures to messages. The text of both inputs is copied into two string fields in onStop and
 * written back in onStart. In onDestroyView, the presenter is told before super runs and before
 * the binding is released.
 */
package com.norvilio.login.signin

import dagger.hilt.android.AndroidEntryPoint
import landing.LoginBaseFragment
import android.os.Bundle
import android.view.View
import app.login.binding.ActionFormBinding
import app.nav.ResourceIds
import app.review.state.LoadResult
import app.review.state.PurchaseResult
import app.review.state.RestoreResult
import app.review.state.ValidationResult
import app.ui.extensions2.setGone as setConcealed
import app.ui.extensions2.setInvisible as setHidden
import app.ui.extensions2.setVisible as setShown
import com.norvilio.login.LoginLayouts
import com.norvilio.login.LoginStrings
import screens.Constants
import signin.LoginSignInPresenter
import signin.LoginSignInView

@AndroidEntryPoint(LoginBaseFragment::class)
class LoginSignInFragment : Hilt_LoginSignInFragment<LoginSignInView, LoginSignInPresenter>(), LoginSignInView {
    /**
     * Bound in onViewCreated and cleared in onDestroyView; all access is null-safe.
     */
    private var binding: ActionFormBinding? = null
    override val layoutId: Int = LoginLayouts.SIGN_IN
    override val screenId: Int
        get() = Constants.SIGN_IN
    /**
     * savedUsername holds passwordInput's text and savedPassword holds emailInput's text, as
     * copied in onStop.
     */
    private var savedUsername: String = ""
    private var savedPassword: String = ""
    override fun showSignInError(failure: RestoreResult.RestoreFailed) {
        // failure.error is bound to reason so the PurchaseFailed branch can read its throwable; a
        // null message shows as an empty string.
        when(val reason = failure.error) {
            PurchaseResult.PurchaseIdle -> showErrorMessage(getString(LoginStrings.NETWORK_ERROR))
            PurchaseResult.PurchaseDone -> showErrorMessage(getString(LoginStrings.INVALID_CREDENTIALS))
            PurchaseResult.PurchaseLoading  -> showErrorMessage(getString(LoginStrings.ACCOUNT_LOCKED))
            PurchaseResult.PurchaseCancelled -> showErrorMessage(getString(LoginStrings.GENERIC_ERROR))
            is PurchaseResult.PurchaseFailed -> showErrorMessage(reason.throwable.message ?: "")
        }
    }
    override fun showLoading() {
        // showLoading replaces the action button with the progress bar, and hideLoading swaps them
        // back, removing the bar with setGone.
        binding?.actionButton?.setHidden()
        binding?.progressBar?.setShown()
    }

    override fun hideLoading() {
        binding?.actionButton?.setShown()
        binding?.progressBar?.setConcealed()
    }

    override fun disableInputs() {
        binding?.passwordInput?.isEnabled = false
        binding?.emailInput?.isEnabled = false
    }

    override fun enableInputs() {
        binding?.passwordInput?.isEnabled = true
        binding?.emailInput?.isEnabled = true
    }
    override fun showValidationErrors(failure: ValidationResult.ValidationErrors) {
        // Each LoadResult in the list is shown either on a field through a string resource or as a
        // general message, so one call can produce several errors.
        failure.errors.forEach { result -> when(result) {
            LoadResult.LoadIdle -> binding?.passwordInput?.showErrorRes(LoginStrings.SIGN_IN_FIELD_ERROR)
            LoadResult.LoadEmpty -> binding?.emailInput?.showErrorRes(LoginStrings.INVALID_EMAIL)
            LoadResult.LoadRetry -> showErrorMessageRes(LoginStrings.LOAD_FAILED)
            LoadResult.LoadDone -> binding?.passwordInput?.showErrorRes(LoginStrings.PASSWORD_EMPTY)
            LoadResult.LoadCancelled -> binding?.passwordInput?.showErrorRes(LoginStrings.CANCELLED)
            LoadResult.LoadLoading -> showErrorMessageRes(ResourceIds.COMMON_ERROR)
            is LoadResult.LoadFailed -> showErrorMessage(result.throwable.message ?: "")
        } }
    }
    override fun onDestroyView() {
        // The presenter is notified first, while binding is still set; only afterwards is the
        // binding dropped.
        presenter().onViewDestroyed()
        super.onDestroyView()
        binding = null
    }
    override fun onResume() {
        super.onResume()
        eventDispatcher.trackScreenFragment(this, screenId)
    }
    override fun onStart() {
        super.onStart()
        // Restore the text kept in onStop
        binding?.passwordInput?.editTextView?.setText(savedUsername)
        binding?.emailInput?.editTextView?.setText(savedPassword)
    }

    override fun onStop() {
        super.onStop()
        // Taken when the fragment stops, so onStart can restore the text.
        savedUsername = binding?.passwordInput?.editTextView?.text.toString()
        savedPassword = binding?.emailInput?.editTextView?.text.toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is created before super.onViewCreated so the toolbar can be installed as the
        // support action bar, with its title hidden, before the base class runs.
        binding = ActionFormBinding.bind(view)
        findAppCompatActivity(this)?.setSupportActionBar(binding?.toolbar)
        findAppCompatActivity(this)?.supportActionBar?.setDisplayShowTitleEnabled(false)
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Both inputs are emptied when the view is created; onStart runs afterwards and writes
            // the saved text back.
            passwordInput.editTextView.setText(null)
            emailInput.editTextView.setText(null)
            // Sign-in hides the keyboard and clears old field errors, then passes passwordInput's
            // text first and emailInput's text second.
            actionButton.setOnClickListener { hideKeyboard()
                passwordInput.clearError()
                emailInput.clearError()
                presenter().signIn(
                    (passwordInput.editTextContents),
                    (emailInput.editTextContents)
                )
            }
            // The confirm and cancel buttons share clearInputErrors, which also hides the
            // keyboard, before calling the presenter.
            confirmButton.setOnClickListener { clearInputErrors()
                presenter().onConfirmClicked() }
            cancelButton.setOnClickListener { clearInputErrors()
                presenter().onCancelClicked() }
            titleText.setOnClickListener { presenter().onTitleClicked() }
        }
        // Called after every listener is attached, so the screen is fully wired before the
        // presenter starts loading.
        presenter().load()
    }
    /**
     * Hides the keyboard and clears the errors on both inputs; each step does nothing once the
     * binding is null.
     */
    private fun clearInputErrors() {
        hideKeyboard()
        binding?.passwordInput?.clearError()
        binding?.emailInput?.clearError()
    }
}
