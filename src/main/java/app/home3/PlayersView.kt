/*
 * Declares the presenter that drives PlayersScreen. It covers loading, empty and error states,
 * reloads, and the "see all" clicks for players, matches, videos and news.
 */
package app.home3

import androidx.annotation.ColorRes
import app.core.navigation.Presenter
import app.model2.ArticleEntity
import app.model2.PlayerEntity
import app.model2.VideoEntity

interface PlayersView: Presenter<PlayersScreen> {
    fun showEntity(entity: PlayerEntity)
    fun showLoading()
    fun hideLoading()
    /**
     * index defaults to 0 when a caller omits it.
     */
    fun onAllPlayersClicked(@ColorRes color: Int, index: Int = 0)
    fun showItem(item: VideoEntity)
    fun showDetails(article: ArticleEntity)
    fun setCount(i: Int)
    fun showEmpty()
    fun load()
    fun showError()
    fun reload()
    fun onAllMatchesClicked()
    fun onAllVideosClicked()
    fun onAllNewsClicked()
    fun refreshList(index: Int)
}
