/*
 * Screen operations the commentary presenter calls to render rows, empty state, coverage and
 * loading.
 */
package app.commentary

import app.core.navigation.NavigableView
import app.model2.CommentaryDetailEntity

interface CommentaryView : NavigableView {

    fun showCommentary(commentaryEntity: List<CommentaryDetailEntity>)
    fun showEmpty()
    fun applyBackground()
    fun showCoverage()
    fun showLoading()
    fun hideLoading()
}
