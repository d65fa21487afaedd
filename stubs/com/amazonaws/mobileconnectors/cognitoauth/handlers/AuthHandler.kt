// Stands in for the AWS Cognito hosted sign-in SDK (aws-android-sdk-cognitoauth, not served):
// the callback of Auth.
package com.amazonaws.mobileconnectors.cognitoauth.handlers

import com.amazonaws.mobileconnectors.cognitoauth.AuthUserSession

interface AuthHandler {
    fun onSuccess(session: AuthUserSession)
    fun onSignout()
    fun onFailure(e: Exception)
}
