/*
 * Holds one article, where uuid, nodeId and webviewUrl are always present while the text fields,
 * media, gallery images and tags are nullable and may be absent.
 */
package au.com.norvilio.data.models

data class Article(
    val uuid: String,
    val nodeId: Long,
    val webviewUrl: String,
    val title: String?,
    val byline: String?,
    val mainMediaType: String?,
    val createdDate: String?,
    val modifiedDate: String?,
    val teaser: String?,
    val body: String?,
    val thumbnail: Image?,
    val video: Video?,
    val image: Image?,
    val gallery: List<Image>?,
    val tags: List<String>?,
    val source: String?
)
