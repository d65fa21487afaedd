/*
 * Holds an image url plus integer width and height, all non-null.
 */
package au.com.norvilio.data.models

data class Poster(
    val url: String,
    val width: Int,
    val height: Int
)
