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
 * One-shot account calls return Single and state queries return Observable. clearSession and logout return
 * Completable. Several calls take only an id string.
 */
interface AccountSource {

    fun getToken(): Single<String>
    fun deleteAccount(email: String): Single<SignInResult>
    fun clearSession(): Completable
    fun fetchAccount(email: String): Single<SignInResult>
    fun logout(): Completable
    fun updateAccount(user: UserLoginEntity): Single<ValidationResult>
    fun getSession(): Observable<UserIdsEntity>
    fun isLoggedIn(): Observable<Boolean>
    fun login(email: String, code: String): Single<SettingsResult>
    fun fetchProfile(provider: String): Single<RestoreResult>
    fun updateProfile(user: UserRegistrationEntity): Single<ProfileResult>
    fun fetchAvatar(uri: String): Single<RestoreResult>
    fun isVerified(): Observable<Boolean>
    /**
     * Both the old and the new password are required.
     */
    fun changePassword(code: String, newPassword: String): Single<SubmitResult>

}
