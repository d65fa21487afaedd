/*
 * Splits commentary into auto and manual lists, both empty by default.
 */
package app.model2

data class CommentaryEntity(
    val auto: List<CommentaryDetailEntity> = listOf(),
    val manual: List<CommentaryDetailEntity> = listOf(),
)
