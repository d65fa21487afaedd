/*
 * Combines a competition, a season and a list of player stat items into one PlayersStatsEntity,
 * each part converted by its own injected mapper.
 */
package app.mapper

import javax.inject.Inject

import app.result2.Mapper
import app.stats.entity.PlayersStatsEntity
import au.com.norvilio.data.models.playerstats.PlayerStats

class PlayerStatsMapper2 @Inject constructor(private val competitionMapper: CompetitionMapper,
                         private val seasonMapper: SeasonEntityMapper,
                         private val playerStatsMapper: PlayerStatItemMapper) : Mapper<PlayerStats?, PlayersStatsEntity>() {
    /**
     * A null input is not rejected. Each mapper receives null for its part.
     */
    override fun mapItem(from: PlayerStats?): PlayersStatsEntity {
        return PlayersStatsEntity(
            competition = competitionMapper.map(from?.competition),
            season = seasonMapper.map(from?.season),
            stats = playerStatsMapper.mapList(from?.playerStats)
        )
    }
}
