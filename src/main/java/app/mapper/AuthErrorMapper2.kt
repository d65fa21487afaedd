/*
 * Turns a Throwable into an AuthResult state in mapItem, chosen by exception type and, for Lambda
 * validation errors, by marker text in the message.
 */
package app.mapper

import javax.inject.Inject

import app.result2.ResultMapper
import app.review.state.AuthResult
import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException
import com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AuthErrorMapper2 @Inject constructor() : ResultMapper<Throwable, AuthResult>() {

    companion object {
        const val ERROR_DUPLICATE_EMAIL_GOOGLE: String = "ERROR_DUPLICATE_EMAIL_GOOGLE"
        const val ERROR_DUPLICATE_EMAIL_FACEBOOK: String = "ERROR_DUPLICATE_EMAIL_FACEBOOK"
    }

    override fun mapItem(from: Throwable): AuthResult {
        // Branches are tried in order, and the Cognito exceptions extend AmazonServiceException,
        // which extends AmazonClientException, so moving the broader cases up would swallow the
        // specific ones.
        return when (from) {
            is InvalidPasswordException, is InvalidParameterException -> AuthResult.AuthPending
            is UsernameExistsException -> AuthResult.AuthIdle
            is UserLambdaValidationException -> {
                when {
                    // A message containing both markers gives AuthEmpty, since the Google marker
                    // is checked first.
                    from.errorMessage.contains(ERROR_DUPLICATE_EMAIL_GOOGLE) -> {
                        AuthResult.AuthEmpty
                    }
                    from.errorMessage.contains(ERROR_DUPLICATE_EMAIL_FACEBOOK) -> {
                        AuthResult.AuthLoading
                    }
                    else -> AuthResult.AuthFailed(from)
                }
            }
            is AmazonServiceException -> {
                // Only the service's message text is kept; the new Exception drops the original
                // type.
                AuthResult.AuthFailed(Exception(from.errorMessage))
            }
            is UnknownHostException, is SocketTimeoutException, is AmazonClientException -> {
                // AmazonClientException lands here only when it is not a service error.
                AuthResult.AuthTimeout
            }
            else -> AuthResult.AuthFailed(from)
        }

    }
}
