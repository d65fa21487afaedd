/*
 * Pairs a stream URL with its type label; either may be null.
 */
package au.com.norvilio.data.models

data class StreamSource(
    val url: String?,
    val type: String?
)
