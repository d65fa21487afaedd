package com.norvilio.login

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.login.binding.ActionFormBinding
import app.login.binding.FragmentLoginVerifyAccountBinding
import app.login.binding.InputFormBinding
import app.login.binding.PasswordFormBinding
import app.login.binding.ProgressFormBinding
import app.login.binding.RegistrationFormBinding
import app.login.binding.TwoToneDetailBinding
import au.com.norvilio.R
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.norvilio.login.password.confirmation.ConfirmPasswordFragment
import com.norvilio.login.password.reset.LoginResetPasswordFragment
import com.norvilio.login.password.reset.LoginUsernameRequestFragment
import com.norvilio.login.signin.LoginSignInFragment
import com.norvilio.login.signup.LoginSignUpFragment
import com.norvilio.login.verify.LoginVerifyAccountFragment
import com.norvilio.login.view.TextInputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The login activity's screens, driven as a user would, against the Cognito stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    private lateinit var activity: LoginActivity

    private fun open(link: String) {
        activity = Robolectric.buildActivity(LoginActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        settle { true }
    }

    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!

    private fun settle(done: () -> Boolean) {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private inline fun <reified F : Fragment> reach() {
        settle { F::class.isInstance(screen()) }
        assertTrue("on ${screen().javaClass.simpleName}: ${lastDialogMessage()}", screen() is F)
    }

    private fun TextInputView.type(text: String) = editTextView.setText(text)

    private fun lastDialogMessage() = ShadowDialog.getLatestDialog()
        ?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun signUpAndVerify(email: String) {
        open("hubapp://login")
        TwoToneDetailBinding.bind(screen().requireView()).subtitleText.performClick()
        reach<LoginSignUpFragment>()
        RegistrationFormBinding.bind(screen().requireView()).apply {
            firstNameInput.type("Ann")
            lastNameInput.type("Fan")
            emailInput.type(email)
            phoneInput.type("password1")
            addressInput.type("password1")
            postcodeInput.type("01/02/1990")
            submitButton.performClick()
        }
        reach<LoginVerifyAccountFragment>()
        FragmentLoginVerifyAccountBinding.bind(screen().requireView()).apply {
            assertEquals(email, emailView.text.toString())
            codeInput.type("000000")
            submitButton.performClick()
            settle { codeInput.editTextView.isEnabled }
            assertTrue(screen() is LoginVerifyAccountFragment)
            codeInput.type(CognitoUserPool.CONFIRMATION_CODE)
            submitButton.performClick()
        }
        reach<ConfirmPasswordFragment>()
    }

    private fun signIn(password: String) {
        ActionFormBinding.bind(screen().requireView()).apply {
            passwordInput.type("fan@example.com")
            emailInput.type(password)
            actionButton.performClick()
        }
        settle { activity.isFinishing || lastDialogMessage() != null }
    }

    @Test
    fun `sign up, verify the emailed code, sign in, a wrong password is refused`() {
        signUpAndVerify("fan@example.com")
        ProgressFormBinding.bind(screen().requireView()).apply {
            input.type("password1")
            button.performClick()
        }
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)

        open("hubapp://sign_in")
        reach<LoginSignInFragment>()
        signIn("wrong-password")
        assertFalse(activity.isFinishing)
        assertEquals("Incorrect username or password.", lastDialogMessage())
        ShadowDialog.getLatestDialog().dismiss()
        signIn("password1")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `forgot password sends a reset code, the new password then signs in`() {
        signUpAndVerify("fan@example.com")
        open("hubapp://sign_in")
        reach<LoginSignInFragment>()
        ActionFormBinding.bind(screen().requireView()).confirmButton.performClick()
        reach<LoginUsernameRequestFragment>()
        PasswordFormBinding.bind(screen().requireView()).apply {
            passwordInput.type("Fan@Example.com")
            actionButton.performClick()
        }
        reach<LoginResetPasswordFragment>()
        InputFormBinding.bind(screen().requireView()).apply {
            phoneInput.type(CognitoUserPool.CONFIRMATION_CODE)
            emailInput.type("password2")
            nameInput.type("password3")
            submitButton.performClick()
            settle { false }
            assertTrue(screen() is LoginResetPasswordFragment)
            nameInput.type("password2")
            submitButton.performClick()
        }
        reach<LoginSignInFragment>()
        assertEquals(activity.getString(LoginStrings.RESET_SUCCESS), ShadowToast.getTextOfLatestToast())
        signIn("password1")
        assertFalse(activity.isFinishing)
        ShadowDialog.getLatestDialog().dismiss()
        signIn("password2")
        assertTrue(activity.isFinishing)
    }
}
