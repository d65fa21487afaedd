/*
 * One commentary entry with minute, period and a time string, classified by CommentaryType; id
 * overrides BaseEntity's id.
 */
package app.model2

data class CommentaryDetailEntity(
    override val id: Long,
    val comment: String,
    val minute: Long,
    val period: Long,
    val time: String,
    val type: CommentaryType
) : BaseEntity()
