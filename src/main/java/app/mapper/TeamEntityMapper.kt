/*
 * Maps a match team and its players to a TeamEntity, building the logo URL from the team id. A
 * null player list becomes empty. A null player-stats team maps to id 0 with empty name and logo.
 */
package app.mapper

import javax.inject.Inject

import app.match.TeamEntity
import app.result2.ResultMapper
import app.stats.entity.TeamEntity as StatsTeamEntity
import au.com.norvilio.data.models.Team

class TeamEntityMapper @Inject constructor(private val playerMatchStatsEntityMapper: PlayerStatsMapper) : ResultMapper<Team, TeamEntity>() {
    override fun mapItem(from: Team): TeamEntity {
        val players = from.players?.map {
            // Each source player is given the team id before it is mapped, which changes the input
            // objects.
            it.teamId = from.id
            playerMatchStatsEntityMapper.mapItem(it)
        }
        return TeamEntity(
                from.id,
                "https://cdn.example/team-logos/150/%s.png".format(from.id),
                from.name ?: "",
                from.abbr ?: "",
                players ?: listOf()
        )
    }

    fun mapToPlayerStatsTeam(team: au.com.norvilio.data.models.playerstats.Team?): StatsTeamEntity {
        return StatsTeamEntity(
                team?.id ?: 0,
                team?.name ?: "",
                team?.logo ?: ""
        )
    }
}
