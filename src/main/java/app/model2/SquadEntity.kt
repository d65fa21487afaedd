/*
 * A player list with a competition and a season, either of which may be null.
 */
package app.model2

data class SquadEntity(
    val competition: CompetitionEntity?,
    val season: SeasonEntity?,
    val players: List<PlayerEntity>
)
