/*
 * Pairs a nullable url and message, compared by value.
 */
package au.com.norvilio.data.models

data class VideoSignedUrlResult(
    val url: String?,
    val message: String?
)
