/*
 * Bundles a match's optional report and preview articles with its lists of news articles and
 * videos.
 */
package app.match

import app.model2.ArticleEntity
import app.model2.VideoEntity

data class MatchContentEntity(
    val matchReport: ArticleEntity?,
    val matchPreview: ArticleEntity?,
    val matchNews: List<ArticleEntity>,
    val matchVideo: List<VideoEntity>
)
