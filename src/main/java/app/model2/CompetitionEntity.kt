/*
 * Competition identity and active season, defaulting to -1 ids and empty names when arguments are
 * omitted.
 */
package app.model2

data class CompetitionEntity(
    val id: Long = -1,
    val name: String = "",
    val shortName: String = "",
    val activeSeason: Long = -1
)
