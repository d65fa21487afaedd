/*
 * Translates a failure thrown during authentication into a ShareResult, taking the first matching
 * branch of the when.
 */
package app.mapper

import javax.inject.Inject

import app.result2.ResultMapper
import app.review.state.ShareResult
import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AuthErrorMapper @Inject constructor() : ResultMapper<Throwable, ShareResult>() {
    override fun mapItem(from: Throwable): ShareResult = when (from) {
        is NotAuthorizedException -> ShareResult.ShareDone
        is CodeMismatchException -> ShareResult.ShareIdle
        is UnknownHostException,
        is SocketTimeoutException,
        is AmazonClientException -> ShareResult.ShareLoading
        is AmazonServiceException -> ShareResult.ShareFailed(Exception(from.errorMessage))
        else -> ShareResult.ShareFailed(from)
    }
}
