/*
 * Translates a sign-in failure into a FetchResult, taking the first matching branch of the when.
 */
package app.mapper

import javax.inject.Inject

import app.result2.ResultMapper
import app.review.state.FetchResult
import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class SignInErrorMapper @Inject constructor() : ResultMapper<Throwable, FetchResult>() {
    override fun mapItem(from: Throwable) = when (from) {
        is InvalidPasswordException -> FetchResult.FetchLoading
        is CodeMismatchException -> FetchResult.FetchIdle
        is AmazonServiceException -> FetchResult.FetchFailed(Exception(from.errorMessage))
        is UnknownHostException,
        is SocketTimeoutException,
        is AmazonClientException -> FetchResult.FetchEmpty
        else -> FetchResult.FetchFailed(from)
    }
}
