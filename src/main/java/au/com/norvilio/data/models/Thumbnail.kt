/*
 * Describes one image by its URL and pixel dimensions, all three fields non-null.
 */
package au.com.norvilio.data.models

data class Thumbnail(
    val url: String,
    val width: Int,
    val height: Int

)
