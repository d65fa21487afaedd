/*
 * One commentary entry for Commentary's auto or manual lists; no field is nullable.
 */
package au.com.norvilio.data.models

data class CommentaryDetail(
    val id: Long,
    val comment: String,
    val period: Long,
    val minute: Long,
    val time: String,
    val type: String
)
