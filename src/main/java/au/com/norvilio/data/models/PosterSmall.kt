/*
 * Mirrors Poster's fields, but as a separate type it cannot substitute for Poster.
 */
package au.com.norvilio.data.models

data class PosterSmall(
    val url: String,
    val width: Int,
    val height: Int
)
