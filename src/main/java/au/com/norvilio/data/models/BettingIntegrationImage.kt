/*
 * Immutable image reference: a URL plus integer width and height, none nullable.
 */
package au.com.norvilio.data.models

data class BettingIntegrationImage(
    val url: String,
    val width: Int,
    val height: Int
)
