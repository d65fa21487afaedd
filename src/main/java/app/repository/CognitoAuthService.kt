/*
 * Wraps the Cognito user pool and hosted-UI Auth client as a UserDataStore, turning each
 * callback-based Cognito handler into an RxJava Single or Observable whose failures are logged and
 * mapped into result objects rather than passed downstream as errors. Some flows span two calls
 * and share state through fields: forgotPassword stores a continuation that confirmPasswordReset
 * later resumes, and socialSignIn builds the auth client whose handler answers the later
 * handleRedirect through sessionSubject. authStateSubject is pushed after sign-in and social
 * sign-in attempts, and observeSignedIn re-checks the current user each time it emits. Results are
 * delivered on schedulerProvider.errorFlow.
 */
package app.repository

import javax.inject.Inject

import timber.log.Timber

import android.net.Uri
import au.com.norvilio.data.models.oneplace.AuthAccountError
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler
import app.datastore.UserDataStore
import app.model2.UserLoginEntity
import app.model2.UserRegistrationEntity
import app.mapper.AuthErrorMapper
import app.mapper.AuthenticationDetailsMapper
import app.mapper.UserAttributesMapper
import app.mapper.CognitoUserMapper
import app.mapper.ErrorMapper2
import app.mapper.SignInErrorMapper
import app.mapper.AuthErrorMapper3
import app.mapper.ThrowableMapper
import app.mapper.AuthErrorMapper2
import io.reactivex.Observable
import io.reactivex.Single
import pl.cognito.login.social.exceptions.AuthAccountException
import app.review.state.ProfileResult
import app.review.state.RestoreResult
import app.review.state.SettingsResult
import app.review.state.SignInResult
import app.review.state.SubmitResult
import app.review.state.ValidationResult
import app.result2.Streams
import com.amazonaws.mobileconnectors.cognitoauth.Auth
import com.amazonaws.mobileconnectors.cognitoauth.AuthUserSession
import com.amazonaws.mobileconnectors.cognitoauth.handlers.AuthHandler
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Each Cognito operation has its own injected mapper that turns a caught Throwable into that
 * operation's error value. The one exception is forgotPassword, which uses both the reset and the
 * confirmation-code mappers.
 */
class CognitoAuthService @Inject constructor(
    private val cognitoUserPool: CognitoUserPool,
    private val authBuilder: Auth.Builder,
    private val userEntityMapper: CognitoUserMapper,
    private val cognitoUserAttributesMapper: UserAttributesMapper,
    private val cognitoAuthenticationDetailsMapper: AuthenticationDetailsMapper,
    private val signUpErrorMapper: AuthErrorMapper2,
    private val signInErrorMapper: ThrowableMapper,
    private val socialSignInErrorMapper: AuthErrorMapper3,
    private val verificationErrorMapper: AuthErrorMapper,
    private val requestConfirmationCodeErrorMapper: ErrorMapper2,
    private val resetPasswordErrorMapper: SignInErrorMapper,
    private val schedulerProvider: Streams
) : UserDataStore {

    /**
     * Set by forgotPassword when Cognito asks for the reset code, and read by
     * confirmPasswordReset. It stays null until that point.
     */
    private var forgotPasswordContinuation: ForgotPasswordContinuation? = null
    /**
     * Built by socialSignIn; handleRedirect reads it, so calling handleRedirect first throws
     * UninitializedPropertyAccessException inside doOnSubscribe, which its onErrorReturn turns
     * into RestoreFailed.
     */
    private lateinit var auth: Auth
    /**
     * A BehaviorSubject, so a new subscriber of observeUserId at once gets the last id published
     * by fetchUserId, which may be empty.
     */
    private val userIdSubject = BehaviorSubject.create<String>()
    /**
     * Carries the outcome of the continued forgot-password task; it also receives plain Any()
     * markers that the SubmitResult filter drops.
     */
    private val passwordResetSubject = BehaviorSubject.create<Any>()
    private val authStateSubject =
        BehaviorSubject.createDefault<Any>(Any())
    /**
     * A PublishSubject does not replay, so handleRedirect subscribes before calling getTokens to
     * be sure it sees the handler's result.
     */
    private val sessionSubject = PublishSubject.create<Any>()

    override fun handleRedirect(uri: Uri): Single<RestoreResult> {
        return sessionSubject.ofType(RestoreResult::class.java).doOnSubscribe {
            // An error reported back in the redirect fails the social sign-in
            if (uri.queryParameterNames.contains("error_description")) {
                val error = uri.getQueryParameter("error_description") ?: ""
                when {
                    error.contains("ERROR_DUPLICATE_EMAIL_GOOGLE") -> throw AuthAccountError.GoogleAccountAlreadyExists
                    error.contains("ERROR_DUPLICATE_EMAIL_FACEBOOK") -> throw AuthAccountError.FacebookAccountAlreadyExists
                    error.contains("ERROR_DUPLICATE_EMAIL") -> throw AuthAccountError.EmailAccountAlreadyExists
                }
                // Reached only when no duplicate-email code matched; the throws above already
                // leave the block.
                throw AuthAccountException()
            }
            // The tokens are exchanged asynchronously, and the AuthHandler set up in socialSignIn
            // later pushes RestoreDone or RestoreFailed onto sessionSubject.
            auth.getTokens(
                uri
            )
        }
            .firstOrError()
            .onErrorReturn {
                Timber.e(it)
                // Errors thrown in doOnSubscribe, including the redirect errors above, end up here
                // as a RestoreFailed value.
                RestoreResult.RestoreFailed(socialSignInErrorMapper.map(it))
            }
            .observeOn(schedulerProvider.errorFlow)
    }

    override fun socialSignIn(provider: String): Single<RestoreResult> {
        // Rebuilding auth on each call replaces any earlier client, so a later handleRedirect uses
        // the handler of the most recent provider.
        val socialSignInSingle = Single.create<RestoreResult> { emitter ->
            auth = authBuilder
                .setIdentityProvider(provider)
                .setAuthHandler(object : AuthHandler {
                    override fun onSignout() {
                        // A sign-out during the flow counts as a failure, mapped from a plain
                        // IllegalStateException.
                        RestoreResult.RestoreFailed(
                            socialSignInErrorMapper.map(
                                IllegalStateException()
                            )
                        ).run {
                            // Once the Single has already completed, this emit has no effect, but
                            // the subjects still get the result for handleRedirect and
                            // observeSignedIn.
                            emitter.onSuccess(this)
                            sessionSubject.onNext(this)
                            authStateSubject.onNext(this)
                        }
                    }

                    override fun onSuccess(session: AuthUserSession) {
                        // Success waits until the user id has been read, so observeUserId
                        // subscribers already have the id when RestoreDone arrives.
                        fetchUserId({
                            emitter.onSuccess(RestoreResult.RestoreDone)
                            sessionSubject.onNext(RestoreResult.RestoreDone)
                            authStateSubject.onNext(RestoreResult.RestoreDone)
                        }, {
                            emitter.onError(it)
                        })
                    }

                    override fun onFailure(error: Exception) {
                        emitter.onError(error)
                    }
                }).build()

            auth.getSession()
        }

        return socialSignInSingle
            .onErrorReturn {
                Timber.e(it)
                val failed = RestoreResult.RestoreFailed(socialSignInErrorMapper.map(it))
                sessionSubject.onNext(failed)
                authStateSubject.onNext(failed)
                failed
            }
            .observeOn(schedulerProvider.errorFlow)
    }

    override fun forgotPassword(email: String): Single<SignInResult> {
        return Single.create<SignInResult> { emitter ->
            cognitoUserPool.getUser(email.lowercase()).forgotPassword(object : ForgotPasswordHandler {

                override fun onSuccess() {
                    // Fires only after confirmPasswordReset has continued the task with the new
                    // password.
                    passwordResetSubject.onNext(SubmitResult.SubmitSuccess())
                }

                override fun getResetCode(continuation: ForgotPasswordContinuation) {
                    // The continuation is kept so confirmPasswordReset can finish the reset later;
                    // the Single completes now with the lowercased email.
                    forgotPasswordContinuation = continuation
                    emitter.onSuccess(SignInResult.EmailRequired(email.lowercase()))
                }

                override fun onFailure(exception: Exception) {
                    // tryOnError returns false once the Single has already succeeded in
                    // getResetCode. That happens when the failure comes from the continued reset,
                    // so it is sent to confirmPasswordReset through passwordResetSubject instead.
                    if (!emitter.tryOnError(exception)) {
                        Timber.e(exception)
                        passwordResetSubject.onNext(SubmitResult.SubmitErrors(listOf(resetPasswordErrorMapper.map(exception))))
                    }
                }
            })
        }
            .onErrorReturn {
                Timber.e(it)
                // An early failure is reported both ways: as reset errors on the subject and as
                // confirmation-code errors to the caller.
                passwordResetSubject.onNext(SubmitResult.SubmitErrors(listOf(resetPasswordErrorMapper.map(it))))
                SignInResult.SignInErrors(listOf(requestConfirmationCodeErrorMapper.map(it)))
            }
            .observeOn(schedulerProvider.errorFlow)
    }


    override fun resendCode(email: String): Single<SignInResult> {
        return Single.create<SignInResult> { emitter ->
            val handler = object : VerificationHandler {

                // Any successful delivery just asks the UI for the code again for the same
                // lowercased email.
                override fun onSuccess(codeDeliveryDetails: CognitoUserCodeDeliveryDetails) {
                    emitter.onSuccess(SignInResult.EmailRequired(email.lowercase()))
                }

                override fun onFailure(exception: Exception) {
                    emitter.onError(exception)
                }
            }
            cognitoUserPool.getUser(email.lowercase()).resendConfirmationCode(handler)
        }
            .onErrorReturn {
                Timber.e(it)
                SignInResult.SignInErrors(listOf(requestConfirmationCodeErrorMapper.map(it)))
            }
            .observeOn(schedulerProvider.errorFlow)
    }

    override fun confirmPasswordReset(verificationCode: String, newPassword: String): Single<SubmitResult> {
        // This marker replaces any SubmitResult left in the BehaviorSubject by an earlier attempt.
        // Without it, firstOrError would at once replay that old result. ofType then filters the
        // marker out.
        passwordResetSubject.onNext(Any())
        return passwordResetSubject
            .ofType(SubmitResult::class.java)
            .doOnSubscribe {
                // Resumes the pending forgot-password flow once subscribed
                forgotPasswordContinuation?.let {
                    // If forgotPassword has not reached getResetCode, the continuation is null,
                    // nothing is sent and the Single waits for a later SubmitResult.
                    it.setPassword(newPassword)
                    it.setVerificationCode(verificationCode)
                    it.continueTask()
                }
            }
            .firstOrError()
            .onErrorReturn {
                Timber.e(it)
                SubmitResult.SubmitErrors(listOf(resetPasswordErrorMapper.map(it)))
            }.observeOn(schedulerProvider.errorFlow)
    }

    override fun signUp(registration: UserRegistrationEntity): Single<ProfileResult> {
        // The attributes are mapped when the call is made, not when the Single is subscribed.
        val attributes = cognitoUserAttributesMapper.map(registration)
        return Single.create<ProfileResult> { emitter ->
            val handler = object : SignUpHandler {
                override fun onSuccess(user: CognitoUser, isSignUpConfirmed: Boolean, cognitoUserCodeDeliveryDetails: CognitoUserCodeDeliveryDetails) {
                    // Cognito's confirmed flag picks the state: true maps to EmailInvalid and
                    // false to EmailTaken, each carrying the lowercased email.
                    if (isSignUpConfirmed)
                        emitter.onSuccess(ProfileResult.ProfileEmailState.EmailInvalid(registration.email.lowercase()))
                    else
                        emitter.onSuccess(ProfileResult.ProfileEmailState.EmailTaken(registration.email.lowercase()))
                }

                override fun onFailure(exception: Exception) {
                    emitter.onError(exception)
                }
            }
            // The account is created with the lowercased email as its username, so the other
            // methods lowercase before getUser to find the same user.
            cognitoUserPool.signUp(
                registration.email.lowercase(),
                registration.password,
                attributes,
                null,
                handler
            )
        }.observeOn(schedulerProvider.errorFlow)
            .onErrorReturn {
                Timber.e(it)
                ProfileResult.ProfileErrors(listOf(signUpErrorMapper.map(it)))
            }
    }

    override fun confirmSignUp(email: String, code: String): Single<SettingsResult> {
        return Single.create<SettingsResult> { emitter ->
            val handler = object : GenericHandler {
                override fun onSuccess() {
                    emitter.onSuccess(SettingsResult.SettingsEmailState(email.lowercase()))
                }

                override fun onFailure(exception: Exception) {
                    emitter.onError(exception)
                }
            }
            // The true argument is passed as Cognito's force-alias-creation flag for the
            // confirmation.
            cognitoUserPool.getUser(email.lowercase()).confirmSignUp(code, true, handler)
        }
            .onErrorReturn {
                Timber.e(it)
                SettingsResult.SettingsErrors(listOf(verificationErrorMapper.map(it)))
            }
            .observeOn(schedulerProvider.errorFlow)
    }

    override fun signIn(user: UserLoginEntity): Single<ValidationResult> {
        // The user object is fetched outside the Single, once per call, and its userId is the
        // lowercased email that gets emitted on success.
        val cognitoUser = cognitoUserPool.getUser(user.email.lowercase())
        return Single.create<ValidationResult> { emitter ->
            val handler = object : AuthenticationHandler {

                // Challenges and MFA requests are continued without any extra input.
                override fun authenticationChallenge(continuation: ChallengeContinuation) {
                    continuation.continueTask()
                }

                override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) {
                    // Emission waits for fetchUserId, so the Cognito "sub" id is published to
                    // userIdSubject before the caller gets UserIdState.
                    fetchUserId({
                        emitter.onSuccess(ValidationResult.UserIdState(cognitoUser.userId))
                    }, {
                        emitter.onError(it)
                    })
                }

                override fun getAuthenticationDetails(authenticationContinuation: AuthenticationContinuation, userId: String?) {
                    // The mapper builds the credentials from the same login entity each time
                    // Cognito asks.
                    authenticationContinuation.setAuthenticationDetails(cognitoAuthenticationDetailsMapper.map(user))
                    authenticationContinuation.continueTask()
                }

                override fun getMFACode(continuation: MultiFactorAuthenticationContinuation) {
                    continuation.continueTask()
                }

                override fun onFailure(exception: Exception) {
                    emitter.onError(exception)
                }
            }
            cognitoUser.getSession(handler)
        }
            .observeOn(schedulerProvider.errorFlow)
            .onErrorReturn {
                Timber.e(it)
                ValidationResult.ValidationErrors(listOf(signInErrorMapper.map(it)))
            }
            .doOnSuccess { authStateSubject.onNext(Any()) }
    }

    override fun signOut() {
        // Nothing is pushed to authStateSubject here, so observeSignedIn is not re-checked by
        // sign-out.
        cognitoUserPool.currentUser.signOut()
    }

    override fun observeUserId(): Observable<String> {
        // The subscription triggers a fresh fetch, while the BehaviorSubject first replays any id
        // it already holds.
        return userIdSubject.ofType(String::class.java)
            .doOnSubscribe { fetchUserId() }
            .onErrorReturn {
                Timber.e(it)
                ""
            }
            .observeOn(schedulerProvider.errorFlow)
    }

    override fun observeSignedIn(): Observable<Boolean> {
        // Re-checks the current user on every auth state change
        return authStateSubject.flatMapSingle { observeUserDetails() }
    }

    private fun observeUserDetails(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            cognitoUserPool.currentUser.getDetailsInBackground(object : GetDetailsHandler {
                override fun onSuccess(cognitoUserDetails: CognitoUserDetails?) {
                    // Being able to load the current user's details counts as signed in, and any
                    // failure counts as signed out.
                    emitter.onSuccess(true)
                }

                override fun onFailure(exception: Exception) {
                    emitter.onSuccess(false)
                }
            })
        }
            .onErrorReturn {
                Timber.e(it)
                false
            }
            .observeOn(schedulerProvider.errorFlow)
    }

    // Publishes the current user's id, or an empty id when it can't be read
    private fun fetchUserId(
        onSuccess: (() -> Unit)? = null,
        onFailure: ((error: Exception) -> Unit)? = null
    ) {
        // Both default callbacks are null, so observeUserId only publishes. Callers pass callbacks
        // to learn when the id is ready.
        cognitoUserPool.currentUser.getDetailsInBackground(object : GetDetailsHandler {
            override fun onSuccess(cognitoUserDetails: CognitoUserDetails?) {
                // The id is read from the "sub" attribute. A null details object, null attributes
                // or a missing key all publish an empty string.
                val userId = cognitoUserDetails
                    ?.attributes?.attributes?.get(COGNITO_USERNAME)
                userId?.let {
                    userIdSubject.onNext(it)
                } ?: run {
                    userIdSubject.onNext("")
                }
                onSuccess?.invoke()
            }

            override fun onFailure(exception: Exception) {
                // Failure publishes an empty id before the callback runs, so observeUserId
                // subscribers see it first.
                userIdSubject.onNext("")
                onFailure?.invoke(exception)
            }
        })
    }

    companion object {
        /**
         * The Cognito attribute key read as the user id.
         */
        const val COGNITO_USERNAME = "sub"
    }

}
