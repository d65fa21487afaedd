/*
 * One-shot account actions return Singles of result types, while the user id and the signed-in
 * flag are open streams; signOut returns nothing, so its effect shows only through observeSignedIn
 * and observeUserId.
 */
package app.datastore

import android.net.Uri
import app.model2.UserLoginEntity
import app.model2.UserRegistrationEntity
import app.review.state.ProfileResult
import app.review.state.RestoreResult
import app.review.state.SettingsResult
import app.review.state.SignInResult
import app.review.state.SubmitResult
import app.review.state.ValidationResult
import io.reactivex.Observable
import io.reactivex.Single

/** The user's account with the sign-in service. */
interface UserDataStore {
    /**
     * Takes the redirect URI that the hosted sign-in returns to the app.
     */
    fun handleRedirect(uri: Uri): Single<RestoreResult>

    fun socialSignIn(provider: String): Single<RestoreResult>

    fun forgotPassword(email: String): Single<SignInResult>

    fun resendCode(email: String): Single<SignInResult>

    /**
     * Takes only the code and the new password; the email is not passed again.
     */
    fun confirmPasswordReset(verificationCode: String, newPassword: String): Single<SubmitResult>

    fun signUp(registration: UserRegistrationEntity): Single<ProfileResult>

    fun confirmSignUp(email: String, code: String): Single<SettingsResult>

    fun signIn(user: UserLoginEntity): Single<ValidationResult>

    /**
     * Returns Unit, so it gives no completion signal of its own.
     */
    fun signOut()

    fun observeUserId(): Observable<String>

    fun observeSignedIn(): Observable<Boolean>
}
