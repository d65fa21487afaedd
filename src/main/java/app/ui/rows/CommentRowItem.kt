/*
 * Plain commentary row that keeps every RowItem default unchanged.
 */
package app.ui.rows

import app.model2.CommentaryDetailEntity

data class CommentRowItem(
    override val entity: CommentaryDetailEntity,
    private val darkMode: Boolean
) : RowItem(entity, darkMode)
