/*
 * Serializable video record that overrides BaseEntity's id; unless given, it is not exclusive, its
 * resume position is zero and its source is "hub".
 */
package app.model2

import java.io.Serializable
import org.joda.time.DateTime

data class VideoEntity(
    override val id: Long,
    val name: String,
    val longDescription: String,
    val createdDate: DateTime,
    val duration: Long,
    val thumbnail: ImageEntity?,
    val tag: TagEntity,
    val allTags: List<String>,
    val isExclusive: Boolean = false,
    val resumePosition: Int = 0,
    val source: String = "hub",
): BaseEntity(), Serializable
