/*
 * Classifies a Throwable into a LoadResult, giving specific Cognito user-pool exceptions, other
 * AWS service errors, network or client errors and everything else separate results.
 */
package app.mapper

import javax.inject.Inject

import app.result2.Mapper
import app.review.state.LoadResult
import app.review.state.LoadResult.LoadCancelled
import app.review.state.LoadResult.LoadDone
import app.review.state.LoadResult.LoadFailed
import app.review.state.LoadResult.LoadLoading
import app.review.state.LoadResult.LoadRetry
import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.services.cognitoidentityprovider.model.PasswordResetRequiredException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ThrowableMapper @Inject constructor() : Mapper<Throwable, LoadResult>() {

	override fun mapItem(from: Throwable): LoadResult {
		// Order matters: the Cognito exceptions are AWS service exceptions and must match before
		// the AmazonServiceException branch, and AmazonServiceException extends
		// AmazonClientException, so it must come before the LoadLoading branch. Service errors are
		// rewrapped with only their error message; anything else fails with the original
		// throwable.
		return when {
			from is PasswordResetRequiredException -> LoadRetry
			from is UserNotFoundException -> LoadDone
			from is UserNotConfirmedException -> LoadCancelled
			from is AmazonServiceException -> LoadFailed(Exception(from.errorMessage))
			from is UnknownHostException
					|| from is SocketTimeoutException
					|| from is AmazonClientException -> LoadLoading
			else -> LoadFailed(from)
		}
	}

}
