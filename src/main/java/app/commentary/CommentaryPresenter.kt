/*
 * Calls the commentary screen uses to load a match's commentary and refresh it.
 */
package app.commentary

import app.core.navigation.Presenter

/**
 * 解説Presenter
 */
interface CommentaryPresenter : Presenter<CommentaryView> {
    fun loadCommentary(matchId: Long, commentaryManual: Boolean, commentaryAuto: Boolean)
    fun release()
}
