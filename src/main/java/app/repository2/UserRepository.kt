package app.repository2

import javax.inject.Inject

import android.content.SharedPreferences
import android.net.Uri
import app.datastore.UserDataStore
import app.model2.UserIdsEntity
import app.model2.UserLoginEntity
import app.model2.UserRegistrationEntity
import app.notification.data.AccountSource
import app.review.state.ProfileResult
import app.review.state.RestoreResult
import app.review.state.SettingsResult
import app.review.state.SignInResult
import app.review.state.SubmitResult
import app.review.state.ValidationResult
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import com.f2prateek.rx.preferences2.RxSharedPreferences
import java.util.UUID

class UserRepository @Inject constructor(private val dataStore: UserDataStore, sharedPreferences: SharedPreferences) : AccountSource {
    private val preferences: RxSharedPreferences = RxSharedPreferences.create(sharedPreferences)

    companion object {
        private const val USER_UUID = "user_uuid"
        private const val USER_INTERACTED_WITH_FAVOURITES_BANNER = "user_interacted_with_favourites_banner"
    }

    /**
     * Deferred so each subscription makes a fresh UUID; getUserUuid subscribes here only when nothing
     * is stored, and the new value is written under USER_UUID for later calls.
     */
    private fun generateUserUuid(): Maybe<String> =
        Maybe.fromCallable {
            UUID.randomUUID().toString()
        }.doOnSuccess { uuid ->
            preferences.getString(USER_UUID).set(uuid)
        }

    /**
     * Takes only the current stored value. An empty value counts as absent, so the empty default
     * completes this Maybe empty.
     */
    private fun storedUserUuid(): Maybe<String> = preferences.getString(USER_UUID, "")
        .asObservable()
        .firstElement()
        .filter { it.isNotEmpty() }

    override fun resendCode(email: String): Single<SignInResult> = dataStore.resendCode(email)

    override fun logout(): Completable {
        // Completes only after dataStore.signOut returns. An exception thrown there reaches the
        // subscriber as onError.
        return Completable.create { emitter ->
            dataStore.signOut()
            emitter.onComplete()
        }
    }

    override fun signIn(user: UserLoginEntity): Single<ValidationResult> =
        dataStore.signIn(user)

    override fun isLoggedIn(): Observable<Boolean> = dataStore.observeSignedIn()

    override fun confirmSignUp(email: String, code: String): Single<SettingsResult> =
        dataStore.confirmSignUp(email, code)

    override fun socialSignIn(provider: String): Single<RestoreResult> =
        dataStore.socialSignIn(provider)

    override fun signUp(user: UserRegistrationEntity): Single<ProfileResult> =
        dataStore.signUp(user)

    override fun observeUserIds(): Observable<UserIdsEntity> {
        // Emits nothing until both the user UUID and an FFA user id have arrived. The user UUID emits
        // once, so each later FFA id pairs with that same UUID.
        return Observable.combineLatest(
            getUserUuid().toObservable(),
            observeFfaUserId(),
            { telstraUserId, ffaUserId -> UserIdsEntity(telstraUserId, ffaUserId) })
    }

    override fun observeBannerInteracted(): Observable<Boolean> {
        return preferences.getBoolean(USER_INTERACTED_WITH_FAVOURITES_BANNER, false).asObservable()
    }

    override fun handleRedirect(uri: String): Single<RestoreResult> {
        return dataStore.handleRedirect(Uri.parse(uri))
    }

    override fun confirmPasswordReset(code: String, newPassword: String): Single<SubmitResult> {
        return dataStore.confirmPasswordReset(code, newPassword)
    }

    override fun forgotPassword(email: String): Single<SignInResult> {
        return dataStore.forgotPassword(email)
    }

    override fun setBannerInteracted(): Completable =
        Completable.fromCallable {
            preferences.getBoolean(USER_INTERACTED_WITH_FAVOURITES_BANNER).set(true)
        }

    // Uses the stored user UUID, or generates and stores a new one
    override fun getUserUuid(): Single<String> {
        // generateUserUuid always emits, so toSingle never fails for lack of a value.
        return storedUserUuid().switchIfEmpty(generateUserUuid()).toSingle()
    }

    fun observeFfaUserId() = dataStore.observeUserId()
}
