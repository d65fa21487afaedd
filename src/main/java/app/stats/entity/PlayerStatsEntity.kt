/*
 * Groups one player with their team and their full StatsEntity counts.
 */
package app.stats.entity

data class PlayerStatsEntity(
    val player: PlayerEntity,
    val team: TeamEntity,
    val stats: StatsEntity
)
