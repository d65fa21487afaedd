// Stands in for the AWS SDK core (com.amazonaws:aws-android-sdk-core, not served): the client
// exception the app's Cognito code tells apart from service errors.
package com.amazonaws;

public class AmazonClientException extends RuntimeException {
    public AmazonClientException(String message) {
        super(message);
    }

    public AmazonClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
