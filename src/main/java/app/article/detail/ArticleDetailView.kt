/*
 * Callbacks that drive the article detail screen: loading and error state, article text, header
 * images or their removal, and playback with its settings.
 */
package app.article.detail

import app.core.navigation.NavigableView
import app.model2.ArticleEntity
import app.model2.ImageEntity
import app.model2.VideoEntity
import app.model2.VideoSettingsEntity as VideoSetting
import app.result2.ErrorHolder

interface ArticleDetailView : NavigableView {
    fun setLoading(isLoading: Boolean)
    fun showError(error: ErrorHolder)
    fun showArticle(article: ArticleEntity)
    fun showImages(
        article: ArticleEntity,
        images: List<ImageEntity>,
    )

    fun hideImages()
    fun playVideo(video: VideoEntity, videoSettings: VideoSetting)
}
