/*
 * Holds an image URL, caption, height and width; every field is nullable.
 */
package au.com.norvilio.data.models

data class Image(val url: String?, val height: Int?, val width: Int?, val caption: String?)
