/*
 * Pairs a football entity with its competition config as one value.
 */
package app.model2

data class FootballResourceEntity(
    val footballEntity: FootballEntity,
    val resourceEntity: CompetitionConfig
)
