/*
 * Turns a Throwable into a ReviewResult by type: a missing Cognito user becomes Idle, other
 * service errors fail with the service's message, network and client errors become Completed, and
 * anything else fails with the original throwable.
 */
package app.mapper

import javax.inject.Inject

import app.result2.ResultMapper
import app.review.state.ReviewResult
import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorMapper2 @Inject constructor() : ResultMapper<Throwable, ReviewResult>() {
    override fun mapItem(from: Throwable): ReviewResult {
        // Branch order matters: UserNotFoundException is an AmazonServiceException, which is
        // itself an AmazonClientException, so moving a broader check up would capture the narrower
        // cases.
        return when (from) {
            is UserNotFoundException -> {
                ReviewResult.Idle
            }

            is AmazonServiceException -> {
                ReviewResult.Failed(throwable = Exception(from.errorMessage))
            }

            is UnknownHostException, is SocketTimeoutException, is AmazonClientException -> {
                ReviewResult.Completed
            }

            else -> {
                ReviewResult.Failed(throwable = from)
            }
        }
    }
}
