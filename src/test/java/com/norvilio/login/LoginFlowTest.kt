/*
 * Walks LoginActivity's screens by deep link under Robolectric: sign-up with email verification,
 * password sign-in and its refusals, Google sign-in through a callback activity, password reset,
 * and sign-out from the main activity's settings tab. Each step opens a link with open, finds the
 * current fragment with screen, binds its view with a generated binding, types and clicks, then
 * waits with settle or reach for the next screen, a dialog or the activity finishing. A ScreenHost
 * is started before and stopped after each test, and its settle is used for waits on MainActivity.
 * Helpers build on one another: requestResetCode starts with signUpAndVerify, and
 * signOutFromSettings expects an account that is already signed in.
 */
package com.norvilio.login

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import account.AccountFragment
import app.home2.HomeFragment as SettingsFragment
import app.login.binding.ActionFormBinding
import app.login.binding.FragmentLoginVerifyAccountBinding
import app.login.binding.InputFormBinding
import app.login.binding.PasswordFormBinding
import app.login.binding.ProgressFormBinding
import app.login.binding.RegistrationFormBinding
import app.login.binding.TwoToneDetailBinding
import app.resources.ResourceIdsPrimary
import app.ui.binding.DetailHeaderBinding
import au.com.norvilio.R
import au.com.norvilio.main.MainActivity
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norvilio.login.password.confirmation.ConfirmPasswordFragment
import com.norvilio.login.password.reset.LoginResetPasswordFragment
import com.norvilio.login.password.reset.LoginUsernameRequestFragment
import com.norvilio.login.signin.LoginSignInFragment
import com.norvilio.login.signup.LoginSignUpFragment
import com.norvilio.login.social.LoginSocialCallbackActivity
import com.norvilio.login.verify.LoginVerifyAccountFragment
import com.norvilio.login.view.TextInputView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stats.ScreenHost
import stats.texts

/** The login activity's screens, driven as a user would, against the Cognito stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    private lateinit var activity: LoginActivity

    private val host = ScreenHost()

    @Before
    fun start() = host.start()

    @After
    fun stop() = host.stop()

    private fun open(link: String) {
        // The link is delivered as an ACTION_VIEW intent, and settle { true } returns after a
        // single idle of the main looper.
        activity = Robolectric.buildActivity(LoginActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        settle { true }
    }

    /**
     * Returns the navigation's current fragment inside fragment_container; either !! fails the
     * test if the container or its primary fragment is missing.
     */
    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Up to 40 rounds of idling the main looper, checking done and sleeping 25 ms. It returns
     * silently even if done never holds, so callers assert afterwards.
     */
    private fun settle(done: () -> Boolean) {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Reified F lets the fragment type be checked at run time; the failure message names the
     * screen actually shown and any open dialog's message.
     */
    private inline fun <reified F : Fragment> reach() {
        settle { F::class.isInstance(screen()) }
        assertTrue("on ${screen().javaClass.simpleName}: ${lastDialogMessage()}", screen() is F)
    }

    /**
     * Sets the text on the inner EditText of a TextInputView.
     */
    private fun TextInputView.type(text: String) = editTextView.setText(text)

    /**
     * Passes when every word is among the view's texts; on failure the message lists all the texts
     * that were found.
     */
    private fun shows(view: View, vararg words: String) = assertTrue(texts(view).toString(), texts(view).containsAll(words.toList()))

    /**
     * Null unless the latest dialog is still showing, so a dismissed dialog's message is not
     * reported.
     */
    private fun lastDialogMessage() = ShadowDialog.getLatestDialog()
        ?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun signUpAndVerify(email: String) {
        open("hubapp://login")
        TwoToneDetailBinding.bind(screen().requireView()).apply {
            assertEquals("Continue with Google", primaryButton.text.toString())
            assertEquals("Forgot password?", secondaryButton.text.toString())
            // Tapping the subtitle must lead to the sign-up screen, which reach checks next.
            subtitleText.performClick()
        }
        reach<LoginSignUpFragment>()
        RegistrationFormBinding.bind(screen().requireView()).apply {
            shows(root, "First name", "Last name", "Email", "Password", "Confirm password", "Date of birth", "Create account")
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
            shows(root, "Code from your email", "Verify", "Resend code")
            // "000000" is typed first to check that a wrong code keeps the user on the verify
            // screen.
            codeInput.type("000000")
            submitButton.performClick()
            // Input is enabled again once the refused request has finished, so this is the signal
            // to check the screen.
            settle { codeInput.editTextView.isEnabled }
            assertTrue(screen() is LoginVerifyAccountFragment)
            // The code the Cognito user pool exposes as CONFIRMATION_CODE is accepted, which moves
            // the flow on.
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
        // Ends on either outcome: the activity finishing on success or a dialog on refusal.
        settle { activity.isFinishing || lastDialogMessage() != null }
    }

    /** Settings, signed in, opens the account screen; its sign out brings back the signed-out rows. */
    private fun signOutFromSettings() {
        // Built visible, so bottom navigation and its fragments take part in layout and clicks.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // A local screen() for this MainActivity's screen_container, shadowing the login screen()
        // inside this helper.
        fun screen() = main.supportFragmentManager.findFragmentById(R.id.screen_container)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = ResourceIdsPrimary.navSettings
        // host.settle returns whether the condition held, and that result is asserted.
        assertTrue(host.settle { screen() is SettingsFragment && "My account" in texts(screen()!!.requireView()) })
        val list = screen()!!.requireView().findViewById<RecyclerView>(R.id.list)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { "My account" in texts(it) }.performClick()
        assertTrue(host.settle { screen() is AccountFragment })
        DetailHeaderBinding.bind(screen()!!.requireView()).bodyText.apply {
            assertEquals("Sign out", text.toString())
            performClick()
        }
        // After signing out, the settings list must offer "Create account" again.
        assertTrue(host.settle { screen() is SettingsFragment && "Create account" in texts(screen()!!.requireView()) })
    }

    @Test
    fun `sign up, verify the emailed code, sign out, sign in again, a wrong or empty password is refused`() {
        signUpAndVerify("fan@example.com")
        ProgressFormBinding.bind(screen().requireView()).apply {
            shows(root, "Password", "Sign in", "Forgot password?")
            input.type("password1")
            button.performClick()
        }
        // Submitting the password on the confirm screen signs in and finishes the login activity.
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        signOutFromSettings()

        // The same activity field is replaced by a new LoginActivity opened at the sign-in link.
        open("hubapp://sign_in")
        reach<LoginSignInFragment>()
        ActionFormBinding.bind(screen().requireView()).apply {
            shows(root, "Email", "Password", "Sign in", "Forgot password?", "Create account")
            passwordInput.type("fan@example.com")
            actionButton.performClick()
            // Submitting with only the email must show the empty-password error before any request
            // is made.
            settle { "Please enter a password." in texts(emailInput) }
            shows(emailInput, "Please enter a password.")
        }
        signIn("wrong-password")
        assertFalse(activity.isFinishing)
        assertEquals("Incorrect username or password.", lastDialogMessage())
        // Dismissed so the next signIn's wait is not ended at once by this dialog, which would
        // otherwise still be showing.
        ShadowDialog.getLatestDialog().dismiss()
        signIn("password1")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `continue with Google signs in on the hosted page, whose redirect closes the login, sign out signs out`() {
        open("hubapp://login")
        TwoToneDetailBinding.bind(screen().requireView()).primaryButton.performClick()
        val started = shadowOf(activity.application)
        // Waits until the Google button has started an activity on the application.
        settle { started.peekNextStartedActivity() != null }
        val redirect = started.nextStartedActivity
        // The started intent is used as the redirect, and its data host must be "callback".
        assertEquals("callback", redirect.data!!.host)
        // The callback activity is created with the redirect and then destroyed; the login behind
        // it must finish as a result.
        Robolectric.buildActivity(LoginSocialCallbackActivity::class.java, redirect).setup().destroy()
        settle { activity.isFinishing }
        // On failure, the message shows any dialog text, or "null" when none is showing.
        assertTrue(lastDialogMessage().toString(), activity.isFinishing)
        signOutFromSettings()
    }

    @Test
    fun `the settings tab shows the account once the login over it closes, with no other tap`() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        fun tab() = main.get().supportFragmentManager.findFragmentById(R.id.screen_container)
        main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = ResourceIdsPrimary.navSettings
        assertTrue(host.settle { tab() is SettingsFragment && "Create account" in texts(tab()!!.requireView()) })
        // Pausing and stopping the main activity puts it in the background, as it would be while
        // the login covers it.
        main.pause().stop()
        // Cleared so the peek below sees only what the login starts, not MainActivity's own
        // earlier starts.
        shadowOf(main.get().application).clearNextStartedActivities()
        open("hubapp://login")
        TwoToneDetailBinding.bind(screen().requireView()).primaryButton.performClick()
        settle { shadowOf(activity.application).peekNextStartedActivity() != null }
        Robolectric.buildActivity(LoginSocialCallbackActivity::class.java, shadowOf(activity.application).nextStartedActivity).setup().destroy()
        settle { activity.isFinishing }
        // Bringing the main activity back must refresh the settings tab to show "My account" with
        // no further tap.
        main.restart().resume()
        assertTrue(host.settle { "My account" in texts(tab()!!.requireView()) })
    }

    @Test
    fun `forgot password sends a reset code, the new password then signs in`() {
        requestResetCode("Fan@Example.com")
        InputFormBinding.bind(screen().requireView()).apply {
            shows(root, "Code from your email", "New password", "Confirm new password", "Reset password")
            phoneInput.type(CognitoUserPool.CONFIRMATION_CODE)
            emailInput.type("password2")
            // The two new-password values differ, so the submit must keep the user on the reset
            // screen.
            nameInput.type("password3")
            submitButton.performClick()
            // settle { false } never ends early, so it runs all 40 rounds, about a second of
            // sleeps, before the screen is checked.
            settle { false }
            assertTrue(screen() is LoginResetPasswordFragment)
            nameInput.type("password2")
            submitButton.performClick()
        }
        reach<LoginSignInFragment>()
        // Reaching sign-in after a reset must also show the reset-success toast.
        assertEquals(activity.getString(LoginStrings.RESET_SUCCESS), ShadowToast.getTextOfLatestToast())
        // The old password must now be refused, leaving a dialog that is dismissed before the next
        // try.
        signIn("password1")
        assertFalse(activity.isFinishing)
        ShadowDialog.getLatestDialog().dismiss()
        signIn("password2")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a wrong reset code is refused on the reset screen, which takes input again`() {
        requestResetCode("fan@example.com")
        InputFormBinding.bind(screen().requireView()).apply {
            phoneInput.type("000000")
            emailInput.type("password2")
            nameInput.type("password2")
            submitButton.performClick()
            // Input is enabled again once the refused request finishes, and the error must show on
            // the same input.
            settle { phoneInput.editTextView.isEnabled }
            assertTrue(phoneInput.editTextView.isEnabled)
            shows(phoneInput, activity.getString(LoginStrings.INVALID_PHONE))
        }
        assertTrue(screen() is LoginResetPasswordFragment)
    }

    /** Signs up fan@example.com, then asks for a reset code for [typedEmail] from the sign-in screen. */
    private fun requestResetCode(typedEmail: String) {
        signUpAndVerify("fan@example.com")
        open("hubapp://sign_in")
        reach<LoginSignInFragment>()
        // The confirm button on the sign-in screen opens the username request screen.
        ActionFormBinding.bind(screen().requireView()).confirmButton.performClick()
        reach<LoginUsernameRequestFragment>()
        PasswordFormBinding.bind(screen().requireView()).apply {
            shows(root, "Email", "Send reset code")
            passwordInput.type(typedEmail)
            actionButton.performClick()
        }
        reach<LoginResetPasswordFragment>()
    }
}
