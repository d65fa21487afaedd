/*
 * Value-equality video record; uuid, videoId and duration are required, every other field may be
 * null.
 */
package au.com.norvilio.data.models

data class Video(
    val uuid: String,
    val videoId: Long,
    val name: String?,
    val longDescription: String?,
    val createdDate: String?,
    val modifiedDate: String?,
    val duration: Long,
    val thumbnail: Image?,
    val poster: Image?,
    val posterSmall: Image?,
    val tags: List<String>?,
    val source: String?
)
