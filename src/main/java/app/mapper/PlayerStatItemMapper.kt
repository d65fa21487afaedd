/*
 * Converts one player stat item into a PlayerStatsEntity. The player and team are delegated to
 * their mappers, and ten stat counters are copied in a fixed positional order.
 */
package app.mapper

import javax.inject.Inject

import app.result2.Mapper
import app.stats.entity.PlayerStatsEntity
import app.stats.entity.StatsEntity
import au.com.norvilio.data.models.playerstats.PlayerStatItem

class PlayerStatItemMapper @Inject constructor(
    private val playerMapper: PlayerEntityMapper,
    private val teamMapper: TeamEntityMapper
) : Mapper<PlayerStatItem?, PlayerStatsEntity>() {
    /**
     * A null item, or null stats, still produces an entity: every counter becomes 0. A null player
     * and a null team are passed on to their mappers as null. The StatsEntity arguments are
     * positional, so their order must match its constructor.
     */
    override fun mapItem(item: PlayerStatItem?): PlayerStatsEntity = PlayerStatsEntity(
        player = playerMapper.toPlayerSummary(item?.player),
        team = teamMapper.mapToPlayerStatsTeam(item?.team),
        stats = StatsEntity(
            item?.stats?.appearances ?: 0,
            item?.stats?.goals ?: 0,
            item?.stats?.goalAssists ?: 0,
            item?.stats?.totalShots ?: 0,
            item?.stats?.keyPassesAttemptAssists ?: 0,
            item?.stats?.successfulCrossesOpenPlay ?: 0,
            item?.stats?.totalPasses ?: 0,
            item?.stats?.savesMade ?: 0,
            item?.stats?.yellowCards ?: 0,
            item?.stats?.totalRedCards ?: 0
        )
    )
}
