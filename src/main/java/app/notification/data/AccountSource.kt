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
import og.b_2
import og.q_2
import og.x_2

/**
 * One-shot account calls return x_2 and state queries return q_2. clearSession and logout return
 * b_2. Several calls take only an id string.
 */
interface AccountSource {

    fun getToken(): x_2<String>
    fun deleteAccount(id: String): x_2<ProfileResult>
    fun clearSession(): b_2
    fun fetchAccount(login: UserLoginEntity): x_2<SignInResult>
    fun logout(): b_2
    fun updateAccount(name: String, value: String): x_2<ValidationResult>
    fun getSession(): q_2<UserIdsEntity>
    fun isLoggedIn(): q_2<Boolean>
    fun login(registration: UserRegistrationEntity): x_2<SettingsResult>
    fun fetchProfile(id: String): x_2<RestoreResult>
    fun updateProfile(id: String): x_2<ProfileResult>
    fun fetchAvatar(id: String): x_2<RestoreResult>
    fun isVerified(): q_2<Boolean>
    /**
     * Both the old and the new password are required.
     */
    fun changePassword(oldPassword: String, newPassword: String): x_2<SubmitResult>

}
