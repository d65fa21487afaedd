/*
 * Coloured tag text for a content id, Serializable so it can pass through Java serialization.
 */
package app.model2

import java.io.Serializable

data class TagEntity(
    val contentId: Long, val value: String,
    val color: Int
) : Serializable
