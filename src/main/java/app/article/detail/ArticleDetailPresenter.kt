/*
 * Requests the detail fragment makes: load an article, open a video, and signal view teardown.
 */
package app.article.detail

import app.core.navigation.Presenter
import app.model2.VideoEntity

interface ArticleDetailPresenter :
    Presenter<ArticleDetailView> {
    fun loadArticle(id: Long, publisher: String)
    fun openVideo(video: VideoEntity?, publisher: String)
    fun onViewDestroyed()
}
