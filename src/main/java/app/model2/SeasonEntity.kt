/*
 * Season identity by numeric id and uuid plus names, defaulting to -1 or empty.
 */
package app.model2

data class SeasonEntity(
    val id: Long = -1,
    val uuid: String = "",
    val name: String = "",
    val shortName: String = ""
)
