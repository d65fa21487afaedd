/*
 * Serializable image URL and caption; VideoEntity holds one as its thumbnail and is itself
 * Serializable.
 */
package app.model2

import java.io.Serializable

data class ImageEntity(
    val url: String,
    val caption: String
) : Serializable
