/*
 * Pairs football data with round info, which is null when not supplied.
 */
package app.model2

data class SeasonSummaryEntity(
    val footballEntity: FootballEntity,
    val roundInfoEntity: RoundInfoEntity? = null
)
