package app.mapper

import javax.inject.Inject

import app.result2.Mapper
import app.stats.entity.TeamsStatsEntity
import au.com.norvilio.data.models.teamstats.TeamStatsResponse

/**
 * Assembles the team stats entity from a response by handing its competition, season and stats
 * list to their own mappers. A null response still yields an entity, and each mapper then receives
 * null.
 */
class TeamStatsEntityMapper @Inject constructor(
        private val competitionMapper: CompetitionMapper,
        private val seasonMapper: SeasonEntityMapper,
        private val teamStatsMapper: TeamStatsMapper
): Mapper<TeamStatsResponse?, TeamsStatsEntity>() {

    override fun mapItem(response: TeamStatsResponse?) =
            TeamsStatsEntity(
                    competition = competitionMapper.mapItem(response?.competition),
                    season = seasonMapper.mapItem(response?.season),
                    stats = response?.stats.let { teamStatsMapper.mapList(it) }
            )
}
