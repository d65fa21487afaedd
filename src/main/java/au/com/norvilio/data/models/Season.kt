/*
 * Identifies a season by numeric id, uuid string and two names, all nullable.
 */
package au.com.norvilio.data.models

data class Season(
    val id: Long?,
    val uuid: String?,
    val name: String?,
    val shortName: String?
)
