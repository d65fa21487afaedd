// Stands in for the AWS SDK core (com.amazonaws:aws-android-sdk-core, not served): the client
// configuration a user pool is built with.
package com.amazonaws;

public class ClientConfiguration {
}
