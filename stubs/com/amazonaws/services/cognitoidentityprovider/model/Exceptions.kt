// Stands in for the AWS Cognito Identity Provider model (aws-android-sdk-cognitoidentityprovider,
// not served): the service exceptions the user pool stand-in raises.
package com.amazonaws.services.cognitoidentityprovider.model

import com.amazonaws.AmazonServiceException

class CodeMismatchException(message: String?) : AmazonServiceException(message)
class InvalidParameterException(message: String?) : AmazonServiceException(message)
class InvalidPasswordException(message: String?) : AmazonServiceException(message)
class NotAuthorizedException(message: String?) : AmazonServiceException(message)
class PasswordResetRequiredException(message: String?) : AmazonServiceException(message)
class UserLambdaValidationException(message: String?) : AmazonServiceException(message)
class UserNotConfirmedException(message: String?) : AmazonServiceException(message)
class UserNotFoundException(message: String?) : AmazonServiceException(message)
class UsernameExistsException(message: String?) : AmazonServiceException(message)
