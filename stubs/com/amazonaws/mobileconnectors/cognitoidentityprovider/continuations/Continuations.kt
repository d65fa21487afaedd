// Stands in for the AWS Cognito user pool SDK (aws-android-sdk-cognitoidentityprovider, not
// served): the continuations a sign-in or password reset resumes with.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations

class AuthenticationDetails(val userId: String?, val password: String?, val validationData: Map<String, String>?)

class AuthenticationContinuation(private val onContinue: (AuthenticationDetails?) -> Unit) {
    private var details: AuthenticationDetails? = null

    fun setAuthenticationDetails(authenticationDetails: AuthenticationDetails) {
        details = authenticationDetails
    }

    fun continueTask() = onContinue(details)
}

open class ChallengeContinuation(private val onContinue: () -> Unit) {
    fun continueTask() = onContinue()
}

class MultiFactorAuthenticationContinuation(onContinue: () -> Unit) : ChallengeContinuation(onContinue)

class ForgotPasswordContinuation(private val onContinue: (password: String?, code: String?) -> Unit) {
    private var password: String? = null
    private var code: String? = null

    fun setPassword(password: String) {
        this.password = password
    }

    fun setVerificationCode(code: String) {
        this.code = code
    }

    /** Like the SDK, the reset request runs on a background thread and reports from there. */
    fun continueTask() = Thread { onContinue(password, code) }.start()
}
