package com.norvilio.login.signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import analytics.EventDispatcher
import com.norvilio.login.LoginLayouts
import com.norvilio.login.LoginStrings
import com.wdullaer.materialdatetimepicker.date.b_2
import app.nav.ColorRes2
import common.CommonStrings
import app.login.binding.RegistrationFormBinding
import logging.Logger
import mvp.BaseMvpFragment
import mvp.LoginSignUpPresenter
import mvp.LoginSignUpView
import org.joda.time.d_2
import app.review.state.AuthResult
import app.review.state.ProfileResult
import screens.Constants
import viewutils.collapseView
import viewutils.hideView
import app.ui.extensions2.setTextWithLink
import viewutils.showView

class LoginSignUpFragment :
    BaseMvpFragment<LoginSignUpView, LoginSignUpPresenter>(),
    LoginSignUpView,
    b_2.d_2 {

    private var binding: RegistrationFormBinding? = null

    private var savedFirstName: String = ""
    private var savedLastName: String = ""
    private var savedEmail: String = ""
    private var savedPassword: String = ""
    private var savedConfirmPassword: String = ""
    private var savedDob: String = ""

    override val layoutId: Int = LoginLayouts.signUpFragment
    override val navGraphId: Int get() = Constants.signUpScreen

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding = RegistrationFormBinding.bind(view)
        findCompatActivity(this)?.setSupportActionBar(binding?.toolbar)
        findCompatActivity(this)?.supportActionBar?.setDisplayShowTitleEnabled(false)
        super.onViewCreated(view, bundle)
        binding?.postcodeInput?.getEditTextView()?.hint = resources.getString(LoginStrings.dobHint)
        binding?.postcodeInput?.getEditTextView()?.addTextChangedListener(DateSlashWatcher())
        // Clears the mismatch error once both passwords agree.
        binding?.addressInput?.addTextWatcher(object : TextWatcher {
            // Only clears the error and never sets one. An empty confirm field leaves any existing
            // error as it is.
            override fun afterTextChanged(editable: Editable?) {
                if (!editable.isNullOrEmpty()) {
                    if (editable.toString() == binding?.phoneInput?.getEditTextView()?.text?.toString()) {
                        binding?.addressInput?.clearError()
                    }
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The DOB field takes no focus, so no keyboard opens and a tap goes to the click listener.
        // Both the field and dobClickTarget open the same picker.
        binding?.postcodeInput?.getEditTextView()?.isFocusable = false
        binding?.postcodeInput?.getEditTextView()?.setOnClickListener { showDatePicker() }
        binding?.divider?.setOnClickListener { showDatePicker() }
        binding?.submitButton?.setOnClickListener { submitSignUp() }

        binding?.footerText?.setTextWithLink(
            LoginStrings.termsAgreement,
            getString(LoginStrings.termsLinkLabel),
            "https://www.federation.example/football-family/collection",
            ContextCompat.getColor(requireContext(), ColorRes2.link)
        )
    }

    override fun onStop() {
        super.onStop()
        // Field text is copied into this fragment so onStart can put it back after the view is
        // stopped and started again.
        this.savedFirstName = binding?.firstNameInput?.getEditTextView()?.text.toString()
        this.savedLastName = binding?.lastNameInput?.getEditTextView()?.text.toString()
        this.savedEmail = binding?.emailInput?.getEditTextView()?.text.toString()
        this.savedPassword = binding?.phoneInput?.getEditTextView()?.text.toString()
        this.savedConfirmPassword = binding?.addressInput?.getEditTextView()?.text.toString()
        this.savedDob = binding?.postcodeInput?.getEditTextView()?.text.toString()
    }

    override fun onStart() {
        super.onStart()
        // Setting the confirm field's text runs its watcher, which can clear a mismatch error when
        // the restored values match.
        binding?.firstNameInput?.getEditTextView()?.setText(this.savedFirstName)
        binding?.lastNameInput?.getEditTextView()?.setText(this.savedLastName)
        binding?.emailInput?.getEditTextView()?.setText(this.savedEmail)
        binding?.phoneInput?.getEditTextView()?.setText(this.savedPassword)
        binding?.addressInput?.getEditTextView()?.setText(this.savedConfirmPassword)
        binding?.postcodeInput?.getEditTextView()?.setText(this.savedDob)
    }

    override fun onResume() {
        super.onResume()
        EventDispatcher.trackScreen(eventTracker, this, navGraphId)
    }

    private fun showDatePicker() {
        val now = org.joda.time.b_2()
        val datePicker = b_2.L2(this, now.m(d_2.U()), now.m(d_2.O()), now.m(d_2.A()))
        datePicker.Q2(now.p())
        datePicker.R2(now.x(115).p())
        datePicker.N2(ContextCompat.getColor(requireContext(), ColorRes2.accent))
        datePicker.show(childFragmentManager, datePicker.javaClass.simpleName)
    }

    private fun submitSignUp() {
        binding?.let { registrationFormBinding ->
            registrationFormBinding.firstNameInput.clearError()
            registrationFormBinding.lastNameInput.clearError()
            registrationFormBinding.emailInput.clearError()
            registrationFormBinding.phoneInput.clearError()
            registrationFormBinding.addressInput.clearError()
            registrationFormBinding.postcodeInput.clearError()
            // Null field contents are sent as empty strings, so the presenter always gets non-null
            // text.
            val str = registrationFormBinding.firstNameInput.getEditTextContents() ?: ""
            val str2 = registrationFormBinding.lastNameInput.getEditTextContents() ?: ""
            val str3 = registrationFormBinding.emailInput.getEditTextContents() ?: ""
            val str4 = registrationFormBinding.phoneInput.getEditTextContents() ?: ""
            val str5 = registrationFormBinding.addressInput.getEditTextContents() ?: ""
            val forPattern = org.joda.time.format.a_2.b("dd/MM/YYYY")
            // An empty or malformed DOB reaches the presenter as null instead of failing here, so
            // the presenter decides how to report it.
            val dob = try {
                forPattern.d(registrationFormBinding.postcodeInput.getEditTextContents() ?: "")
            } catch (e: IllegalArgumentException) {
                Logger.LoggerInstance.d(e, "Unable to parse DOB provided")
                null
            }
            val checked = registrationFormBinding.termsCheckBox.isChecked
            // The terms checkbox state is passed on unchecked here, so the presenter decides
            // whether unchecked terms block registration.
            presenter.register(str, str2, str3, str4, str5, dob, checked)
        }
    }

    override fun M1(datePicker: b_2?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Adds one to monthOfYear, so 0 becomes month 1. The text uses the same dd/MM/YYYY pattern
        // that submitSignUp parses.
        val date = org.joda.time.b_2(year, monthOfYear + 1, dayOfMonth, 0, 0)
        this.binding?.postcodeInput?.getEditTextView()?.setText(date.q("dd/MM/YYYY"))
    }

    override fun showLoading() {
        binding?.submitButton?.hideView()
        binding?.progressBar?.showView()
    }

    override fun hideLoading() {
        binding?.submitButton?.showView()
        binding?.progressBar?.collapseView()
    }

    override fun disableFields() {
        this.binding?.firstNameInput?.isEnabled = false
        this.binding?.lastNameInput?.isEnabled = false
        this.binding?.emailInput?.isEnabled = false
        this.binding?.phoneInput?.isEnabled = false
        this.binding?.addressInput?.isEnabled = false
    }

    override fun enableFields() {
        this.binding?.firstNameInput?.isEnabled = true
        this.binding?.lastNameInput?.isEnabled = true
        this.binding?.emailInput?.isEnabled = true
        this.binding?.phoneInput?.isEnabled = true
        this.binding?.addressInput?.isEnabled = true
    }

    /**
     * Every error in the list is shown, so several fields can be marked at once. Unexpected is
     * matched by type and the rest by equality; a null throwable message is shown as an empty
     * string.
     */
    override fun showFailure(failure: ProfileResult.ProfileErrors) {
        for (profileError in failure.errors) {
            if (profileError == AuthResult.LastNameInvalid) {
                binding?.lastNameInput?.showError(LoginStrings.invalidInputError)
            } else if (profileError == AuthResult.EmailInvalid) {
                binding?.emailInput?.showError(LoginStrings.invalidInputError)
            } else if (profileError == AuthResult.FirstNameInvalid) {
                binding?.firstNameInput?.showError(LoginStrings.invalidFirstNameError)
            } else if (profileError == AuthResult.PasswordInvalid) {
                binding?.phoneInput?.showError(LoginStrings.invalidPasswordError)
            } else if (profileError == AuthResult.DobInvalid) {
                binding?.postcodeInput?.showError(LoginStrings.invalidDobError)
            } else if (profileError == AuthResult.PasswordMismatch) {
                binding?.addressInput?.showError(LoginStrings.passwordMismatchError)
            } else if (profileError == AuthResult.FirstNameRejected) {
                binding?.firstNameInput?.showError(LoginStrings.firstNameRejectedError)
            } else if (profileError == AuthResult.RequestFailed) {
                showErrorRes(CommonStrings.genericError)
            } else if (profileError == AuthResult.RegistrationFailed) {
                val string = resources.getString(LoginStrings.registrationFailedMessage)
                showErrorMessage(string)
            } else if (profileError == AuthResult.ProfileCreationFailed) {
                val string2 = resources.getString(LoginStrings.profileFailedMessage)
                showErrorMessage(string2)
            } else if (profileError is AuthResult.Unexpected) {
                showErrorMessage(profileError.throwable.message ?: "")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached when the view goes, so it no longer calls back into this
        // fragment's views.
        presenter.detach()
    }

    companion object

    /** Inserts the slashes of a dd/MM/YYYY date while the user types. */
    private class DateSlashWatcher : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        /**
         * Inserting into the Editable calls this watcher again; on re-entry the slash is already
         * at that index, so the nested call changes nothing.
         */
        override fun afterTextChanged(editable: Editable?) {
            if (editable != null) {
                // Typing "12" gives "12/" and "12/03" gives "12/03/". The count of two slashes
                // stops extra inserts when a full "12/03/2000" is pasted or edited.
                if (editable.length >= 2 && editable.getOrNull(2) != '/') {
                    val c = editable.count { c: Char -> c == '/' }
                    if (c < 2) {
                        editable.insert(2, "/")
                    }
                }
                if (editable.length >= 5 && editable.getOrNull(5) != '/') {
                    val c = editable.count { c: Char -> c == '/' }
                    if (c < 2) {
                        editable.insert(5, "/")
                    }
                }
            }
        }
    }

}
