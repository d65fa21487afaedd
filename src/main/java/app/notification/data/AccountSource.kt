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
    fun deleteAccount(id: String): Single<ProfileResult>
    fun clearSession(): Completable
    fun fetchAccount(login: UserLoginEntity): Single<SignInResult>
    fun logout(): Completable
    fun updateAccount(name: String, value: String): Single<ValidationResult>
    fun getSession(): Observable<UserIdsEntity>
    fun isLoggedIn(): Observable<Boolean>
    fun login(registration: UserRegistrationEntity): Single<SettingsResult>
    fun fetchProfile(id: String): Single<RestoreResult>
    fun updateProfile(id: String): Single<ProfileResult>
    fun fetchAvatar(id: String): Single<RestoreResult>
    fun isVerified(): Observable<Boolean>
    /**
     * Both the old and the new password are required.
     */
    fun changePassword(oldPassword: String, newPassword: String): Single<SubmitResult>

}
