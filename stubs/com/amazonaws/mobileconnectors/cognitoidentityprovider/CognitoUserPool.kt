// Stands in for the AWS Cognito user pool SDK (aws-android-sdk-cognitoidentityprovider, not
// served). A user pool kept in memory: sign-up leaves a user unconfirmed until CONFIRMATION_CODE is
// given, sign-in checks the password, and the service's exceptions report each failure. The signed-in
// user is kept in the app's session store (SessionCache), shared with the hosted sign-in: a user who
// signed in there is the pool's current user too, until sign-out.
package com.amazonaws.mobileconnectors.cognitoidentityprovider

import android.content.Context
import com.amazonaws.ClientConfiguration
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import java.util.UUID

/**
 * Keeps accounts only in memory and per pool object, so a second CognitoUserPool starts with no
 * accounts while reading the same stored session, and nothing reaches the Cognito service, which
 * holds a pool's accounts for every client.
 */
class CognitoUserAttributes {
    private val values = linkedMapOf<String, String>()

    fun addAttribute(attributeName: String, attributeValue: String?) {
        if (attributeValue != null) values[attributeName] = attributeValue
    }

    val attributes: Map<String, String> get() = values
}

class CognitoUserDetails(val attributes: CognitoUserAttributes)

class CognitoUserSession(val username: String)

class CognitoDevice

class CognitoUserCodeDeliveryDetails(val destination: String?, val deliveryMedium: String?, val attributeName: String?)

class CognitoUserPool(
    context: Context?,
    val userPoolId: String,
    val clientId: String,
    clientSecret: String?,
    clientConfiguration: ClientConfiguration?
) {
    internal class Account(var password: String, val attributes: CognitoUserAttributes, var confirmed: Boolean = false)

    internal val accounts = linkedMapOf<String, Account>()
    internal val session = SessionCache(context)

    fun getUser(userId: String): CognitoUser = CognitoUser(this, userId)

    val currentUser: CognitoUser get() = CognitoUser(this, session.user)

    fun signUp(userId: String, password: String, userAttributes: CognitoUserAttributes, validationData: Map<String, String>?, callback: SignUpHandler) {
        when {
            accounts.containsKey(userId) -> callback.onFailure(UsernameExistsException("User already exists"))
            password.length < 8 -> callback.onFailure(InvalidPasswordException("Password did not conform with policy"))
            else -> {
                // The service assigns sub itself, but here it is derived from the user id, so the
                // same id always gets the same sub, and it is written into the caller's own
                // attributes object.
                userAttributes.addAttribute("sub", UUID.nameUUIDFromBytes(userId.toByteArray()).toString())
                accounts[userId] = Account(password, userAttributes)
                callback.onSuccess(getUser(userId), false, CognitoUserCodeDeliveryDetails(userId, "EMAIL", "email"))
            }
        }
    }

    companion object {
        /**
         * Every account takes this one fixed code for both confirmation and password reset,
         * whereas the service sends each request a code of its own.
         */
        const val CONFIRMATION_CODE = "123456"
    }
}

class CognitoUser internal constructor(private val pool: CognitoUserPool, private val id: String?) {

    val userId: String get() = id.orEmpty()

    private fun account(handlerFailure: (Exception) -> Unit): CognitoUserPool.Account? =
        pool.accounts[id] ?: null.also { handlerFailure(UserNotFoundException("User does not exist.")) }

    fun forgotPassword(callback: ForgotPasswordHandler) {
        val account = account(callback::onFailure) ?: return
        callback.getResetCode(ForgotPasswordContinuation { password, code ->
            if (code != CognitoUserPool.CONFIRMATION_CODE) callback.onFailure(CodeMismatchException("Invalid verification code provided"))
            else if (password == null || password.length < 8) callback.onFailure(InvalidPasswordException("Password did not conform with policy"))
            else {
                account.password = password
                callback.onSuccess()
            }
        })
    }

    fun resendConfirmationCode(callback: VerificationHandler) {
        account(callback::onFailure) ?: return
        callback.onSuccess(CognitoUserCodeDeliveryDetails(id, "EMAIL", "email"))
    }

    fun confirmSignUp(confirmationCode: String, forcedAliasCreation: Boolean, callback: GenericHandler) {
        val account = account(callback::onFailure) ?: return
        if (confirmationCode != CognitoUserPool.CONFIRMATION_CODE) {
            callback.onFailure(CodeMismatchException("Invalid verification code provided"))
        } else {
            account.confirmed = true
            callback.onSuccess()
        }
    }

    fun getSession(callback: AuthenticationHandler) {
        // The SDK first reuses a still valid cached session and asks for authentication details
        // only when it has none, but this stub asks on every call.
        callback.getAuthenticationDetails(AuthenticationContinuation { details ->
            val account = pool.accounts[details?.userId ?: id]
            when {
                account == null -> callback.onFailure(UserNotFoundException("User does not exist."))
                account.password != details?.password -> callback.onFailure(NotAuthorizedException("Incorrect username or password."))
                !account.confirmed -> callback.onFailure(UserNotConfirmedException("User is not confirmed."))
                else -> {
                    pool.session.signIn(details.userId ?: id!!)
                    callback.onSuccess(CognitoUserSession(pool.session.user!!), null)
                }
            }
        }, id)
    }

    fun getDetailsInBackground(callback: GetDetailsHandler) {
        val attributes = pool.accounts[id]?.attributes ?: pool.session.hostedAttributes(id)
        if (id == null || id != pool.session.user || attributes == null) callback.onFailure(NotAuthorizedException("User is not signed in."))
        else callback.onSuccess(CognitoUserDetails(attributes))
    }

    fun signOut() {
        if (pool.session.user == id) pool.session.signOut()
    }
}
