/*
 * Actions the match screen asks of its presenter: load, reload, and open an article or video.
 */
package app.match.timeline

import app.core.navigation.Presenter
import app.model2.ArticleEntity
import app.model2.VideoEntity

interface MatchPresenter : Presenter<MatchView> {
	fun reload()
	fun openArticle(article: ArticleEntity)
	fun loadDetails(id: Long, publisher: String)
	fun openVideo(video: VideoEntity)
}
