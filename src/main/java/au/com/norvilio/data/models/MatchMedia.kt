/*
 * Bundles a match's media path, articles and videos; only nodeId is non-nullable.
 */
package au.com.norvilio.data.models

data class MatchMedia(
    val nodeId: Int,
    val path: String?,
    val webviewUrl: String?,
    val matchReport: Article?,
    val matchPreview: Article?,
    val relatedNews: List<Article>?,
    val relatedVideos: List<Video>?
)
