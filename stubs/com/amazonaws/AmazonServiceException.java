// Stands in for the AWS SDK core (com.amazonaws:aws-android-sdk-core, not served): an error the
// service answered with, carrying its message.
package com.amazonaws;

public class AmazonServiceException extends AmazonClientException {
    private String errorMessage;

    public AmazonServiceException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
