/*
 * Runs a sign-up form screen that collects six text inputs, a terms checkbox and a date chosen
 * from a picker, and passes them to LoginSignUpPresenter.register. The fragment acts as the
 * presenter's view: the presenter drives the loading, enable and failure methods, while the
 * fragment turns each reported result into a field error or a message. Text entered in the form is
 * copied into plain string fields in onStop and written back in onStart. The date is kept as
 * dd/MM/YYYY text, so onDateSet, DateSlashWatcher and submitSignUp must agree on that format.
 */
package com.norvilio.login.signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import com.norvilio.login.LoginLayouts
import com.norvilio.login.LoginStrings
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import app.nav.ColorRes2
import common.CommonStrings
import app.login.binding.RegistrationFormBinding
import timber.log.Timber
import landing.LoginBaseFragment
import mvp.LoginSignUpPresenter
import mvp.LoginSignUpView
import org.joda.time.DateTimeFieldType
import app.review.state.AuthResult
import app.review.state.ProfileResult
import screens.Constants
import app.ui.extensions2.setGone as collapseView
import app.ui.extensions2.setInvisible as hideView
import app.ui.extensions2.setTextWithLink
import app.ui.extensions2.setVisible as showView

/**
 * Hilt-injected view for the sign-up flow that also receives date picks as
 * DatePickerDialog.OnDateSetListener.
 */
@AndroidEntryPoint(LoginBaseFragment::class)
class LoginSignUpFragment :
    Hilt_LoginSignUpFragment<LoginSignUpView, LoginSignUpPresenter>(),
    LoginSignUpView,
    DatePickerDialog.OnDateSetListener {

    /**
     * Null until onViewCreated binds the inflated layout; every use goes through safe calls, so
     * nothing happens before binding.
     */
    private var binding: RegistrationFormBinding? = null

    /**
     * Snapshots of each input's text taken in onStop and written back in onStart; they start
     * empty, so the first onStart sets every input to empty text.
     */
    private var savedFirstName: String = ""
    private var savedLastName: String = ""
    private var savedEmail: String = ""
    private var savedPassword: String = ""
    private var savedConfirmPassword: String = ""
    private var savedDob: String = ""

    override val layoutId: Int = LoginLayouts.signUpFragment
    override val screenId: Int get() = Constants.signUpScreen

    /**
     * Binding happens before super.onViewCreated, so the toolbar is installed as the support
     * action bar, with its title hidden, before the base class runs.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding = RegistrationFormBinding.bind(view)
        findAppCompatActivity(this)?.setSupportActionBar(binding?.toolbar)
        findAppCompatActivity(this)?.supportActionBar?.setDisplayShowTitleEnabled(false)
        super.onViewCreated(view, bundle)
        binding?.postcodeInput?.editTextView?.hint = resources.getString(LoginStrings.dobHint)
        // Typed dates get slashes inserted at positions 2 and 5, matching the dd/MM/YYYY pattern
        // that submitSignUp parses.
        binding?.postcodeInput?.editTextView?.addTextChangedListener(DateSlashWatcher())
        // Clears the mismatch error once both passwords agree.
        binding?.addressInput?.addTextChangedListener2(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Empty text is skipped, so clearing addressInput never clears its error just
                // because phoneInput is also empty.
                if (!editable.isNullOrEmpty()) {
                    if (editable.toString() == binding?.phoneInput?.editTextView?.text?.toString()) {
                        binding?.addressInput?.clearError()
                    }
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // With focus off, the keyboard cannot open on the date input, and the click listeners
        // below open the picker instead.
        binding?.postcodeInput?.editTextView?.isFocusable = false
        binding?.postcodeInput?.editTextView?.setOnClickListener { showDatePicker() }
        binding?.divider?.setOnClickListener { showDatePicker() }
        binding?.submitButton?.setOnClickListener { submitSignUp() }

        binding?.footerText?.setTextWithLink(
            LoginStrings.termsAgreement,
            getString(LoginStrings.termsLinkLabel),
            "https://www.federation.example/football-family/collection",
            ContextCompat.getColor(requireContext(), ColorRes2.link)
        )
    }

    /**
     * Text is read after super.onStop, while the views still exist, so onStart can put it back.
     */
    override fun onStop() {
        super.onStop()
        this.savedFirstName = binding?.firstNameInput?.editTextView?.text.toString()
        this.savedLastName = binding?.lastNameInput?.editTextView?.text.toString()
        this.savedEmail = binding?.emailInput?.editTextView?.text.toString()
        this.savedPassword = binding?.phoneInput?.editTextView?.text.toString()
        this.savedConfirmPassword = binding?.addressInput?.editTextView?.text.toString()
        this.savedDob = binding?.postcodeInput?.editTextView?.text.toString()
    }

    override fun onStart() {
        super.onStart()
        binding?.firstNameInput?.editTextView?.setText(this.savedFirstName)
        binding?.lastNameInput?.editTextView?.setText(this.savedLastName)
        binding?.emailInput?.editTextView?.setText(this.savedEmail)
        binding?.phoneInput?.editTextView?.setText(this.savedPassword)
        binding?.addressInput?.editTextView?.setText(this.savedConfirmPassword)
        binding?.postcodeInput?.editTextView?.setText(this.savedDob)
    }

    override fun onResume() {
        super.onResume()
        eventDispatcher.trackScreenFragment(this, screenId)
    }

    /**
     * Opens the picker on today's date. Joda months run 1 to 12 but the picker's run 0 to 11, so
     * March becomes 3 − 1 = 2. Only dates from 115 years ago up to today can be picked.
     */
    private fun showDatePicker() {
        val now = org.joda.time.DateTime()
        val datePicker = DatePickerDialog.newInstance(this, now.get(DateTimeFieldType.year()), now.get(DateTimeFieldType.monthOfYear()) - 1, now.get(DateTimeFieldType.dayOfMonth()))
        datePicker.setMaxDate(now.toGregorianCalendar())
        datePicker.setMinDate(now.minusYears(115).toGregorianCalendar())
        datePicker.setAccentColor(ContextCompat.getColor(requireContext(), ColorRes2.accent))
        datePicker.show(childFragmentManager, datePicker.javaClass.simpleName)
    }

    /**
     * Sends one sign-up attempt to the presenter, which validates it and reports back through
     * showFailure.
     */
    private fun submitSignUp() {
        binding?.let { registrationFormBinding ->
            registrationFormBinding.firstNameInput.clearError()
            registrationFormBinding.lastNameInput.clearError()
            registrationFormBinding.emailInput.clearError()
            registrationFormBinding.phoneInput.clearError()
            registrationFormBinding.addressInput.clearError()
            registrationFormBinding.postcodeInput.clearError()
            // Inputs with no contents are sent as empty strings, never null.
            val str = registrationFormBinding.firstNameInput.editTextContents ?: ""
            val str2 = registrationFormBinding.lastNameInput.editTextContents ?: ""
            val str3 = registrationFormBinding.emailInput.editTextContents ?: ""
            val str4 = registrationFormBinding.phoneInput.editTextContents ?: ""
            val str5 = registrationFormBinding.addressInput.editTextContents ?: ""
            val forPattern = org.joda.time.format.DateTimeFormat.forPattern("dd/MM/YYYY")
            // A blank or malformed date makes parseDateTime throw IllegalArgumentException, so
            // null is sent for the date. For example, "05/03/2000" parses to midnight on 5 March
            // 2000.
            val dob = try {
                forPattern.parseDateTime(registrationFormBinding.postcodeInput.editTextContents ?: "")
            } catch (e: IllegalArgumentException) {
                Timber.d(e, "Unable to parse DOB provided")
                null
            }
            val checked = registrationFormBinding.termsCheckBox.isChecked
            presenter.register(str, str2, str3, str4, str5, dob, checked)
        }
    }

    /**
     * Adds 1 back to the picker's 0-based month, so (2000, 2, 5) is shown as "05/03/2000", in the
     * format submitSignUp parses.
     */
    override fun onDateSet(datePicker: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val date = org.joda.time.DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0)
        this.binding?.postcodeInput?.editTextView?.setText(date.toString("dd/MM/YYYY"))
    }

    /**
     * The button is hidden rather than collapsed, so it keeps its space while the progress bar
     * shows.
     */
    override fun showLoading() {
        binding?.submitButton?.hideView()
        binding?.progressBar?.showView()
    }

    override fun hideLoading() {
        binding?.submitButton?.showView()
        binding?.progressBar?.collapseView()
    }

    /**
     * Turns the five inputs firstNameInput through addressInput off or on; enableFields reverses
     * it.
     */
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
     * Every error in the list is handled, so several fields can show errors at once. Each case
     * either puts a string resource on one input or shows a message. AuthFailed shows its
     * throwable's message, or an empty string when that message is null.
     */
    override fun showFailure(failure: ProfileResult.ProfileErrors) {
        for (profileError in failure.errors) {
            if (profileError == AuthResult.AuthCancelled) {
                binding?.lastNameInput?.showErrorRes(LoginStrings.invalidInputError)
            } else if (profileError == AuthResult.AuthSkipped) {
                binding?.emailInput?.showErrorRes(LoginStrings.invalidInputError)
            } else if (profileError == AuthResult.AuthRetry) {
                binding?.firstNameInput?.showErrorRes(LoginStrings.invalidFirstNameError)
            } else if (profileError == AuthResult.AuthPending) {
                binding?.phoneInput?.showErrorRes(LoginStrings.invalidPasswordError)
            } else if (profileError == AuthResult.AuthDone) {
                binding?.postcodeInput?.showErrorRes(LoginStrings.invalidDobError)
            } else if (profileError == AuthResult.AuthClosed) {
                binding?.addressInput?.showErrorRes(LoginStrings.passwordMismatchError)
            } else if (profileError == AuthResult.AuthEmpty) {
                binding?.firstNameInput?.showErrorRes(LoginStrings.firstNameRejectedError)
            } else if (profileError == AuthResult.AuthTimeout) {
                showErrorMessageRes(CommonStrings.genericError)
            } else if (profileError == AuthResult.AuthIdle) {
                val string = resources.getString(LoginStrings.registrationFailedMessage)
                showErrorMessage(string)
            } else if (profileError == AuthResult.AuthLoading) {
                val string2 = resources.getString(LoginStrings.profileFailedMessage)
                showErrorMessage(string2)
            } else if (profileError is AuthResult.AuthFailed) {
                showErrorMessage(profileError.throwable.message ?: "")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter once the view is gone.
        presenter.onDetach()
    }

    companion object

    /** Inserts the slashes of a dd/MM/YYYY date while the user types. */
    private class DateSlashWatcher : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        /**
         * Inserting into the Editable fires this watcher again on the new text. That inner call
         * does nothing at a slash, and checking the slash count stops a third slash being added.
         * Typing "12" gives "12/", and typing on to "12/05" gives "12/05/". Pasting "12052000"
         * passes through both insertions and becomes "12/05/2000".
         */
        override fun afterTextChanged(editable: Editable?) {
            if (editable != null) {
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
