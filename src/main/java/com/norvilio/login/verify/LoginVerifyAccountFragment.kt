/*
 * Lets the user confirm an account by typing a code for the email passed in navigation arguments,
 * or ask for the code to be sent again. Both buttons hand the email to the presenter, which
 * reports back through the VerifyAccountView callbacks below. The binding exists only between
 * onViewCreated and onDestroyView, and every callback reaches views through it null-safely, so a
 * callback that arrives after the view is torn down does nothing.
 */
package com.norvilio.login.verify

import android.os.Bundle
import android.view.View
import android.widget.Toast
import dagger.hilt.android.AndroidEntryPoint
import app.login.binding.FragmentLoginVerifyAccountBinding
import app.nav.ResourceIds
import app.review.state.ReviewResult
import app.review.state.ShareResult
import app.ui.extensions2.setVisible as setDisplayed
import app.ui.extensions2.setInvisible as setHidden
import app.ui.extensions2.setGone as setRemoved
import landing.LoginBaseFragment
import app.verify.LoginVerifyAccountFragmentArgs
import app.verify.VerifyAccountPresenter
import app.verify.VerifyAccountView
import com.norvilio.login.LoginLayouts
import com.norvilio.login.LoginStrings
import tracking.Constants

@AndroidEntryPoint(LoginBaseFragment::class)
class LoginVerifyAccountFragment :
    Hilt_LoginVerifyAccountFragment<VerifyAccountView, VerifyAccountPresenter>(),
    VerifyAccountView {

    override val layoutId = LoginLayouts.fragmentVerifyAccount

    /**
     * Parsed on first use; requireArguments throws if the fragment was created without arguments.
     */
    private val navArgs by lazy { LoginVerifyAccountFragmentArgs.fromBundle(requireArguments()) }

    private var binding: FragmentLoginVerifyAccountBinding? = null

    private fun submitCode(view: View) {
        // Sends an empty code when the view is gone, so the presenter still gets a call.
        val code = binding?.codeInput?.editTextContents ?: ""
        presenter.verifyAccount(navArgs.email, code)
    }

    private fun resendCode(view: View) {
        presenter.resendVerificationEmail(navArgs.email)
    }

    // Screen id reported when the screen is tracked
    override fun getTitleId(): Int = Constants.verifyAccountScreen

    override fun onResume() {
        super.onResume()
        eventDispatcher.trackScreenFragment(this, getTitleId())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding = FragmentLoginVerifyAccountBinding.bind(view)

        // The toolbar becomes the action bar, with its title hidden, before the base onViewCreated
        // runs.
        appCompatActivity?.setSupportActionBar(binding?.toolbar)
        appCompatActivity?.supportActionBar?.setDisplayShowTitleEnabled(false)

        super.onViewCreated(view, savedInstanceState)

        binding?.emailView?.text = navArgs.email
        binding?.submitButton?.setOnClickListener {
            submitCode(it)
        }
        binding?.resendButton?.setOnClickListener {
            resendCode(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold destroyed views.
        binding = null
    }

    /**
     * Idle marks the code field inline. Failed shows the throwable's message, or an empty string
     * when it has none.
     */
    override fun showResultErrors(errors: List<ReviewResult>) {
        errors.forEach {
            if (it == ReviewResult.Idle) {
                this@LoginVerifyAccountFragment.binding?.codeInput?.showError(resources.getString(LoginStrings.codeInputError))
            }
            if (it is ReviewResult.Failed) {
                this@LoginVerifyAccountFragment.showErrorMessage(it.throwable.message ?: "")
            }
        }
    }

    /**
     * ShareIdle marks the code field, ShareLoading shows the loading error resource, and
     * ShareFailed shows the throwable's message. Any other value is ignored.
     */
    override fun showErrors(errors: List<ShareResult>) {
        errors.forEach {
            if (it == ShareResult.ShareIdle) {
                this@LoginVerifyAccountFragment.binding?.codeInput?.showError(resources.getString(LoginStrings.codeInputError))
            }
            if (it == ShareResult.ShareLoading) {
                this@LoginVerifyAccountFragment.showErrorMessageRes(ResourceIds.loadingErrorMessage)
            }
            if (it is ShareResult.ShareFailed) {
                this@LoginVerifyAccountFragment.showErrorMessage(it.throwable.message ?: "")
            }
        }
    }

    override fun onVerified() {
        // The callback may arrive after detach, where requireContext would throw.
        if (context != null) {
            Toast.makeText(
                requireContext(),
                LoginStrings.verifiedToast,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Swaps the submit button for the progress bar. Hidden leaves the button's space in place.
     */
    override fun enableForm() {
        binding?.submitButton?.setHidden()
        binding?.progressBar?.setDisplayed()
    }

    /**
     * Locks the code input and resend button. enableResendButton unlocks the same two.
     */
    override fun disableForm() {
        binding?.codeInput?.isEnabled = false
        binding?.resendButton?.isEnabled = false
    }

    override fun enableResendButton() {
        binding?.codeInput?.isEnabled = true
        binding?.resendButton?.isEnabled = true
    }

    /**
     * Restores the submit button and removes the progress bar from layout, undoing enableForm.
     */
    override fun disableResendButton() {
        binding?.submitButton?.setDisplayed()
        binding?.progressBar?.setRemoved()
    }
}
