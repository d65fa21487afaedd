/*
 * Holds one match video's identifiers, text, dates kept as strings, integer duration, three image
 * objects and tag list as an immutable value.
 */
package au.com.norvilio.data.models

data class MatchVideo(
    val uuid: String,
    val videoId: Long,
    val accountId: Long,
    val name: String,
    val longDescription: String,
    val createdDate: String,
    val modifiedDate: String,
    val duration: Int,
    val thumbnail: Thumbnail,
    val poster: Poster,
    val posterSmall: PosterSmall,
    val tags: List<String>,
)
