package app.notification.data

import app.model2.UserIdsEntity
import app.model2.UserLoginEntity
import app.model2.UserRegistrationEntity
import app.review.state.ProfileResult
import app.review.state.RestoreResult
import app.review.state.SettingsResult
import app.review.state.SignInResult
import app.review.state.SubmitResult
import app.review.state.ValidationResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * One-shot account calls return Single and state queries return Observable. setBannerInteracted and logout return
 * Completable. Several calls take only an id string.
 */
interface AccountSource {

    fun getUserUuid(): Single<String>
    fun forgotPassword(email: String): Single<SignInResult>
    fun setBannerInteracted(): Completable
    fun resendCode(email: String): Single<SignInResult>
    fun logout(): Completable
    fun signIn(user: UserLoginEntity): Single<ValidationResult>
    fun observeUserIds(): Observable<UserIdsEntity>
    fun isLoggedIn(): Observable<Boolean>
    fun confirmSignUp(email: String, code: String): Single<SettingsResult>
    fun socialSignIn(provider: String): Single<RestoreResult>
    fun signUp(user: UserRegistrationEntity): Single<ProfileResult>
    fun handleRedirect(uri: String): Single<RestoreResult>
    fun observeBannerInteracted(): Observable<Boolean>
    /**
     * Both the verification code sent to the user and the new password are required.
     */
    fun confirmPasswordReset(code: String, newPassword: String): Single<SubmitResult>

}
